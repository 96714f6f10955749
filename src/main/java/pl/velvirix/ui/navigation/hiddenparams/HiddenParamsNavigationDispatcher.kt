/*
 * Maps parsed hidden params to a navigation command by reading the login state once, then picking
 * a tab and route from the action type inside ResponseResult.of. Profile-bound actions depend on
 * login, while category and hot-shot actions do not. A missing id that an action needs makes its
 * first() call throw inside that block.
 */
package pl.velvirix.ui.navigation.hiddenparams

import kotlinx.coroutines.flow.first
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.manager.SessionManager

class HiddenParamsNavigationDispatcher(
    private val sessionManager: SessionManager
) {

    suspend fun getNavigationCommandForHiddenParams(
        hiddenParams: HiddenParams
    ): ResponseResult<NavigationCommand> {
        // Login state is read once, before dispatch.
        val isLoggedIn = sessionManager.isLoggedIn().first()
        return ResponseResult.of {
            when (hiddenParams.actionType) {
                // Unknown labels share the general path: logged-in users land on notifications
                // inside Profile, and others only get the Profile tab opened.
                HiddenParams.ActionType.UNKNOWN,
                HiddenParams.ActionType.GENERAL,
                HiddenParams.ActionType.OBSERVED_PRODUCTS -> when {
                    isLoggedIn -> NavigationCommand.OpenTabAndNavigate(
                        TabBarNavHost.Profile,
                        NavigationRoutes.notifications()
                    )
                    else -> NavigationCommand.OpenTab(TabBarNavHost.Profile)
                }
                // For a logged-in user the route uses the first OrderId value, which must exist;
                // guests just get the Profile tab.
                HiddenParams.ActionType.ORDERS -> when {
                    isLoggedIn -> {
                        val orderId = hiddenParams.getParam("OrderId").first()
                        NavigationCommand.OpenTabAndNavigate(
                            TabBarNavHost.Profile,
                            NavigationRoutes.dotpayRequest(orderId)
                        )
                    }
                    else -> NavigationCommand.OpenTab(TabBarNavHost.Profile)
                }
                HiddenParams.ActionType.CATEGORY_NEW_PRODUCTS,
                HiddenParams.ActionType.CATEGORY_PROMOTIONS_PRODUCTS -> {
                    // All ProductIds values are passed on; an absent key gives an empty id list
                    // rather than failing.
                    val ids = hiddenParams.getParam("ProductIds")
                    NavigationCommand.OpenTabAndNavigate(
                        TabBarNavHost.Categories,
                        NavigationRoutes
                            .products(ProductsViewType.Query(ProductQuery(productIds = ids)))
                    )
                }
                HiddenParams.ActionType.HOTSHOT -> {
                    // Requires at least one PromotionId and uses only the first; the product
                    // screen is tagged with the Notification event location.
                    val promotionId = hiddenParams.getParam("PromotionId").first()
                    NavigationCommand.OpenTabAndNavigate(
                        TabBarNavHost.Home,
                        NavigationRoutes.product(
                            ProductViewType.HotShot(promotionId),
                            EventLocation.Notification
                        )
                    )
                }
            }
        }
    }
}
