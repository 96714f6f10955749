/*
 * Data holder pairing a chat top bar's title with its display variant.
 */
package pl.velvirix.ui.feature.chat.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class ChatTopBarItem(
    val title: DeferrableString,
    val variant: ChatTopBarVariant,
)
