/*
 * Holds, as one immutable value, what the chat screen is drawn from: its list items, title, screen
 * state, footer, loading flag, message, panel state and the flags for buttons, pickers and share
 * mode. As a data class, it compares by value and is changed through copy.
 */
package pl.velvirix.ui.feature.chat

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.feature.chat.screens.ScreenState
import pl.velvirix.ui.feature.chat.screens.ScreenTitle

/**
 * The items field is a List<Any> and footer is Any?, so each entry's kind is known only by
 * checking its type at runtime.
 */
data class ChatUIState(
    val items: List<Any>,
    val stackFromEnd: Boolean,
    val title: ScreenTitle,
    val state: ScreenState,
    val footer: Any?,
    val isLoading: Boolean,
    val whiteBackground: Boolean,
    val shouldShowPhotoChooser: Boolean,
    val showScrollToBottomButton: Boolean,
    val showShowNewMessagesButton: Boolean,
    val scrollToEndOnNewContent: Boolean,
    val uiMessage: UIMessage?,
    val chatCommand: ChatViewModel.PanelState?,
    val showAsShareScreen: Boolean,
    val showTrustedAdvisor: Boolean,
    val displayChatPicker: Boolean,
    val showChatPickerMenuNavigation: Boolean
) {
    companion object {
        /**
         * EMPTY is a starting value with no items, an empty title string, ScreenState.Empty, no
         * footer, message or panel, and every flag false.
         */
        val EMPTY = ChatUIState(
            items = listOf(),
            stackFromEnd = false,
            title = ScreenTitle.ChattingScreenTitle(
                emptyDeferrableString()
            ),
            state = ScreenState.Empty,
            footer = null,
            isLoading = false,
            whiteBackground = false,
            shouldShowPhotoChooser = false,
            showScrollToBottomButton = false,
            showShowNewMessagesButton = false,
            scrollToEndOnNewContent = false,
            uiMessage = null,
            chatCommand = null,
            showAsShareScreen = false,
            showTrustedAdvisor = false,
            displayChatPicker = false,
            showChatPickerMenuNavigation = false
        )
    }
}
