/*
 * Holds a card's title, an optional subtitle and info text, and an optional untyped data payload.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class RoundedMultilineTextWithInfoItem(
    val title: DeferrableString,
    val subtitle: String?,
    val info: DeferrableString? = null,
    val data: Any? = null
)
