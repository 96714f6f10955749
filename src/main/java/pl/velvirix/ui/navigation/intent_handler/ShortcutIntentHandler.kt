/*
 * Resolves an app-shortcut intent to a navigation command by giving its "extra_shortcut_key"
 * string to four private handlers in list order and taking the first Some any of them returns.
 * Each handler matches one id and answers None for everything else. The orders and shopping-lists
 * handlers read the first login state from SessionManager to choose between navigating and showing
 * a login dialog, and shopping lists also reads a version string from FeatureConfig. A failing
 * handler is reported and counted as no match. An intent without the key gives a successful None.
 */
package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import featureconfig.FeatureConfig
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.manager.SessionManager
import pl.velvirix.networking.error.report

private typealias ShortcutResult = ResponseResult<Optional<NavigationCommand>>

class ShortcutIntentHandler(
    private val sessionManager: SessionManager,
    private val remoteConfigManager: FeatureConfig,
    private val analyticsEvents: AnalyticsEvents,
) : IntentHandler {

    // List order decides which Some wins. The four ids here are distinct, so each id is claimed by
    // one handler.
    private val handlers: List<ShortcutHandler> = listOf(
        BasketHandler(),
        ShoppingListsHandler(),
        OrdersHandler(),
        SearchHandler(),
    )

    /**
     * Implementations return None for any id they do not handle, so the caller
     * moves on to the next handler.
     */
    private interface ShortcutHandler {
        suspend fun handle(shortcutId: String): ShortcutResult
    }

    private inner class BasketHandler : ShortcutHandler {

        override suspend fun handle(shortcutId: String): ShortcutResult = when (shortcutId) {
            "extra_shortcut_basket" -> Some(
                NavigationCommand.OpenTab(TabBarNavHost.Checkout)
            ).toSuccess()
            else -> None.toSuccess()
        }
    }

    private inner class OrdersHandler : ShortcutHandler {

        override suspend fun handle(shortcutId: String): ShortcutResult = when (shortcutId) {
            "extra_shortcut_orders" -> sessionManager.isLoggedIn().firstAsResult()
                .map<Optional<NavigationCommand>> { isLoggedIn ->
                    if (isLoggedIn) {
                        Some(NavigationCommand.OpenTabAndNavigate(
                            TabBarNavHost.Profile,
                            NavigationRoutes.ordersList()
                        )).toSuccess()
                    } else {
                        // Logged-out users get a login dialog carrying RedirectTo.Orders instead
                        // of the orders list.
                        Some(NavigationCommand.ShowLoginDialog(RedirectTo.Orders)).toSuccess()
                    }
                }
            else -> None.toSuccess()
        }
    }

    private inner class ShoppingListsHandler : ShortcutHandler {

        override suspend fun handle(shortcutId: String): ShortcutResult = when (shortcutId) {
            "extra_shortcut_shopping_lists" -> Flows.combineLatest(
                sessionManager.isLoggedIn(),
                remoteConfigManager.observeChatVersion()
            ).firstAsResult()
                .map<Optional<NavigationCommand>> { (isLoggedIn, navigationVersion) ->
                    if (isLoggedIn) {
                        // The filter-open event is logged for each logged-in shopping-lists
                        // shortcut, before the version check. It is never logged for logged-out
                        // users.
                        analyticsEvents.logFilterOpen()
                        // Only the exact string "v1" opens the Center tab. Any other value,
                        // including an unexpected one, goes to ShoppingLists under the Profile
                        // tab.
                        if (navigationVersion == "v1") {
                            Some(NavigationCommand.OpenTab(TabBarNavHost.Center)).toSuccess()
                        } else {
                            Some(NavigationCommand.OpenTabAndNavigateToDestination(
                                TabBarNavHost.Profile,
                                NavigationRoute.ShoppingLists
                            )).toSuccess()
                        }
                    } else {
                        Some(NavigationCommand.ShowLoginDialog(RedirectTo.ShoppingLists)).toSuccess()
                    }
                }
            else -> None.toSuccess()
        }
    }

    private inner class SearchHandler : ShortcutHandler {

        override suspend fun handle(shortcutId: String): ShortcutResult = when (shortcutId) {
            "extra_shortcut_search" -> Some(
                NavigationCommand.OpenTabAndNavigate(
                    TabBarNavHost.Categories,
                    NavigationRoutes.search("", "", SearchRequestingFragment.Deeplink)
                )
            ).toSuccess()
            else -> None.toSuccess()
        }
    }

    override suspend fun handle(intent: Intent): ShortcutResult =
        if (intent.hasExtra("extra_shortcut_key")) {
            val shortcutKey = intent.getStringExtra("extra_shortcut_key")

            // The first handler that recognises the shortcut decides; failures are reported and treated as no match.
            flowOf(*handlers.toTypedArray())
                .map {
                    it.handle(shortcutKey!!)
                        .recover { error ->
                            report(error, "Error while parsing shortcut: $shortcutKey")
                            None.toSuccess()
                        }
                        .getOrThrow()
                }
                .filter { it is Some }
                .onEmpty { emit(None) }
                .firstAsResult()
        } else {
            // Without the key extra the intent is not a shortcut, and the result is a successful
            // None rather than an error.
            None.toSuccess()
        }
}
