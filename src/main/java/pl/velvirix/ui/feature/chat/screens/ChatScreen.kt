package pl.velvirix.ui.feature.chat.screens

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

import pl.velvirix.lib_ui_common.DeferrableString

interface ChatScreen {
    val state: Flow<State?>
    val currentScreen: ChatNavigator.Screen
    val title: Flow<DeferrableString?>
    val subtitle: Flow<DeferrableString?>
    val messages: Flow<PagingData<ChatMessage>>
    val unread: Flow<Int>
    val attachments: Flow<List<ChatImage>>

    val search: Flow<List<ChatProductChoose>?>

    val content: Flow<ScreenContent?>

    val header: Flow<Header?>
    val footer: Flow<Footer?>

    val events: Flow<ScreenEvent>

    /**
     * The empty default means only screens that react to attaching need to override this.
     */
    fun onAttach() {
    }

    fun onDestroy()

    fun send(payload: Any?)

    fun setTyping(isTyping: Boolean)

    fun dismiss()

    fun reload()
}
