/*
 * Declares what a chat screen offers its UI: flows for state, title, messages, content, header,
 * footer and similar parts, plus actions for sending, typing, dismissing and clearing history.
 * onAttach also has an empty default, so implementers override it only when needed.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.flow.Flow

import pl.velvirix.lib_ui_common.UIMessage

interface ChatScreen {
    val state: Flow<ScreenState>
    val currentScreen: ChatNavigator.Screen?
    val title: Flow<ScreenTitle>
    val subtitle: Flow<Boolean>
    val messages: Flow<UIMessage?>
    val unread: Flow<Any?>
    val attachments: Flow<Boolean>

    val search: Flow<Boolean>

    val content: Flow<List<Any>>

    val header: Flow<Boolean>
    val footer: Flow<Boolean>

    val events: Flow<Boolean>

    fun onAttach() {
    }

    /**
     * The empty default means only paged screens need to override this.
     */
    fun loadMore() {
    }

    fun onDestroy()

    fun send(item: Any)

    fun setTyping(isTyping: Boolean)

    fun dismiss()

    fun clearHistory()
}
