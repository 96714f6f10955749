/*
 * Declares chat navigation: callers request a Screen or an in-app view, and observers collect them
 * from navigationEvents and inAppEvents.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.flow.Flow

interface ChatNavigator {
    enum class Screen {
        Chatting,
        ShareProduct,
        ShareLastWatchedProducts,
        ShareBasketProducts,
        ShareCompareProducts,
        ShareOrders,
    }

    val navigationEvents: Flow<Screen>

    val inAppEvents: Flow<ChatScreenConstants>

    fun navigateTo(screen: Screen)

    fun openInApp(view: ChatScreenConstants)
}
