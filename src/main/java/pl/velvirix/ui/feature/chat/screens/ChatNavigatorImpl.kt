/*
 * Relays navigateTo and openInApp calls onto two shared flows, emitting each value from a
 * coroutine launched in a private scope on the given dispatcher. Both flows use default settings
 * with no replay, so a value emitted while nobody collects is never delivered later.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ChatNavigatorImpl(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) : ChatNavigator {
    private val navigationChannel = MutableSharedFlow<ChatNavigator.Screen>()
    override val navigationEvents: Flow<ChatNavigator.Screen> = navigationChannel
    private val inAppChannel = MutableSharedFlow<ChatScreenConstants>()
    override val inAppEvents: Flow<ChatScreenConstants> = inAppChannel

    private val scope = CoroutineScope(coroutineDispatcher)

    override fun navigateTo(screen: ChatNavigator.Screen) {
        scope.launch { navigationChannel.emit(screen) }
    }

    override fun openInApp(view: ChatScreenConstants) {
        scope.launch { inAppChannel.emit(view) }
    }
}
