/*
 * A chat screen's title, typed as the chatting screen or a child screen, each holding a
 * DeferrableString.
 */
package pl.velvirix.ui.feature.chat.screens

import pl.velvirix.lib_ui_common.DeferrableString

sealed class ScreenTitle(open val title: DeferrableString) {
    data class ChattingScreenTitle(override val title: DeferrableString) : ScreenTitle(title)
    data class ChildScreenTitle(override val title: DeferrableString) : ScreenTitle(title)
}
