package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import featureconfig.FeatureConfig
import intentresult.LastOrderResponse
import intentresult.LastOrderResponseFactory
import intentresult.LastOrderResponseNone
import intentresult.SelectedDepartment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.flatten
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.manager.SessionManager
import pl.velvirix.networking.error.report

class ShortcutIntentHandler(
    private val sessionManager: SessionManager,
    private val remoteConfigManager: FeatureConfig,
    private val analyticsEvents: AnalyticsEvents,
) : IntentHandler {

    /**
     * Handlers are tried in list order and only a SelectedDepartment result counts as a match, so
     * each handler must ignore ids it does not own.
     */
    private val handlers: List<ShortcutHandler> = listOf(
        BasketHandler(),
        ShoppingListsHandler(),
        OrdersHandler(),
        SearchHandler(),
    )

    /**
     * Implementations return LastOrderResponseNone for any id they do not handle, so the caller
     * moves on to the next handler.
     */
    private interface ShortcutHandler {
        suspend fun handle(shortcutId: String): ResponseResult<LastOrderResponse>
    }

    private inner class BasketHandler : ShortcutHandler {

        override suspend fun handle(shortcutId: String) = when (shortcutId) {
            "extra_shortcut_basket" -> LastOrderResponseFactory.create(
                NavigationCommand.OpenTab(TabBarNavHost.Checkout.instance)
            ).toSuccess()
            else -> LastOrderResponseNone.toSuccess()
        }
    }

    private inner class OrdersHandler : ShortcutHandler {

        /**
         * Only the first logged-in value is read. A failed read becomes a failure result, which
         * the caller reports and treats as no match.
         */
        override suspend fun handle(shortcutId: String): ResponseResult<LastOrderResponse> = when (shortcutId) {
            "extra_shortcut_orders" -> sessionManager.observeLoggedIn().firstAsResult()
                .mapCatching { isLoggedIn ->
                    if (isLoggedIn) {
                        // Logged-in users go straight to the orders list inside the Profile tab.
                        NavigationCommand.OpenTabAndNavigate(
                            TabBarNavHost.Profile.instance,
                            NavigationRoutes.factory.ordersList()
                        ).toSuccess()
                    } else {
                        // Logged-out users get the login dialog, which redirects to orders
                        // afterwards.
                        NavigationCommand.ShowLoginDialog(RedirectTo.Orders).toSuccess()
                    }
                }
                .flatten()
            else -> LastOrderResponseNone.toSuccess()
        }
    }

    private inner class ShoppingListsHandler : ShortcutHandler {

        /**
         * Login state and navigation version are combined, and only the first pair is used.
         */
        override suspend fun handle(shortcutId: String) = when (shortcutId) {
            "extra_shortcut_shopping_lists" -> Flows.combineToPair(
                sessionManager.observeLoggedIn(),
                remoteConfigManager.observeNavigationVersion()
            ).firstAsResult()
                .mapCatching { (isLoggedIn, navigationVersion) ->
                    if (isLoggedIn) {
                        analyticsEvents.logFilterOpen()
                        // Only "v1" opens the Center tab. Any other value, including an unexpected
                        // one, opens the shopping lists destination under Profile.
                        if (navigationVersion == "v1") {
                            NavigationCommand.OpenTab(TabBarNavHost.Center.instance).toSuccess()
                        } else {
                            analyticsEvents.logFilterOpen()
                            NavigationCommand.OpenTabAndNavigateToDestination(
                                TabBarNavHost.Profile.instance,
                                NavigationRoute.ShoppingLists
                            ).toSuccess()
                        }
                    } else {
                        // The logged-out path logs no analytics event.
                        NavigationCommand.ShowLoginDialog(RedirectTo.ShoppingLists).toSuccess()
                    }
                }
                .flatten()
            else -> LastOrderResponseNone.toSuccess()
        }
    }

    private inner class SearchHandler : ShortcutHandler {

        /**
         * Opens search under the Categories tab with both query strings empty.
         */
        override suspend fun handle(shortcutId: String) = when (shortcutId) {
            "extra_shortcut_search" -> LastOrderResponseFactory.create(
                NavigationCommand.OpenTabAndNavigate(
                    TabBarNavHost.Categories.instance,
                    NavigationRoutes.factory.search("", "", SearchRequestingFragment.Deeplink)
                )
            ).toSuccess()
            else -> LastOrderResponseNone.toSuccess()
        }
    }

    override suspend fun handle(intent: Intent) =
        if (intent.hasExtra("extra_shortcut_key")) {
            val shortcutKey = intent.getStringExtra("extra_shortcut_key")

            // The first handler that recognises the shortcut decides; failures are reported and treated as no match.
            flowOf(*handlers.toTypedArray())
                .map {
                    // A handler failure is reported together with the key and replaced by no
                    // match, so the remaining handlers can still run.
                    it.handle(shortcutKey!!)
                        .recoverCatching { error ->
                            error.report("Error while parsing shortcut: $shortcutKey")
                            LastOrderResponseNone
                        }
                        .getOrThrow()
                }
                .filter { it is SelectedDepartment }
                .onEmpty { emit(LastOrderResponseNone) }
                .firstAsResult()
        } else {
            // Intents without a shortcut key are left for other handlers.
            LastOrderResponseNone.toSuccess()
        }
}
