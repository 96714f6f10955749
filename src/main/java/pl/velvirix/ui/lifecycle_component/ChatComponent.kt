/*
 * Turns chat view requests into navigation while the activity is resumed. On resume it collects
 * the chat manager's view flow and maps each product, order or photo request to a route. It hands
 * that route to the navigator and then clears the view. Pausing cancels that collection but leaves
 * the scope active for the next resume.
 */
package pl.velvirix.ui.lifecycle_component

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.screens.OrderView
import pl.velvirix.ui.feature.chat.screens.PhotoView
import pl.velvirix.ui.feature.chat.screens.ProductView

internal class ChatComponent(
    activity: AppCompatActivity,
    private val navigator: DestinationNavigator,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleObserver {

    /**
     * Koin's inject is lazy, so the manager is resolved on first use inside the collection, not at
     * construction.
     */
    private val chatManager: ChatManager by activity.inject()

    private val scope = CoroutineScope(coroutineDispatcher)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Only the running collection is stopped, so the scope can be reused on the next resume
        scope.coroutineContext.cancelChildren()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        scope.launch {
            chatManager.viewFlow.collect { action ->
                if (action == null) return@collect

                // A null value returns before clearView. A non-null type that matches none of the
                // branches still reaches clearView without navigating.
                when (action) {
                    is ProductView -> {
                        val destination = NavigationRoutes.product(
                            ProductViewType.Product(action.productId),
                            EventLocation.Chat,
                        )
                        navigator.handleAction(NavigationCommand.Action(destination))
                    }

                    is OrderView -> {
                        val destination = NavigationRoutes.dotpayRequest(action.orderId)
                        navigator.handleAction(NavigationCommand.Action(destination))
                    }

                    is PhotoView -> {
                        val destination = NavigationRoutes.photo(action.photoUrl)
                        navigator.handleAction(NavigationCommand.Action(destination))
                    }
                }

                // Runs after each dispatched navigation inside the same collection, so it only
                // happens while resumed.
                chatManager.clearView()
            }
        }
    }
}
