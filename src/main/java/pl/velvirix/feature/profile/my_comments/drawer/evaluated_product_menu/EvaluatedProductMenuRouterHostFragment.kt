package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.product.ProductViewType

class EvaluatedProductMenuRouterHostFragment :
    BaseDrawerRouterHostFragment<EvaluatedProductMenuRoutes>() {

    private val args: EvaluatedProductMenuRouterHostFragmentArgs by navArgs()

    /**
     * Built lazily because navArgs can only read the fragment's arguments once they are attached,
     * and reading them earlier throws. The same route instance is then returned on every route
     * access.
     */
    private val menuRoute: EvaluatedProductMenuRoutes by lazy {
        EvaluatedProductMenuRoutes.EvaluatedProductMenu(
            args.productId,
            args.productName,
            args.productPrice.toDouble(),
            args.orderId
        )
    }

    override val route: EvaluatedProductMenuRoutes
        get() = menuRoute

    override fun resolveDestination(route: EvaluatedProductMenuRoutes): Destination {
        // The menu opens inside the drawer, while Product and Order leave it through
        // OutsideDrawer. Order passes null for its last two arguments.
        return when (route) {
            is EvaluatedProductMenuRoutes.EvaluatedProductMenu -> FactoryDestination<EvaluatedProductMenuRoutes, EvaluatedProductMenuDrawerFragment>(
                EvaluatedProductMenuDrawerFragment::class.java
            ) {
                EvaluatedProductMenuDrawerFragment.newInstance(
                    route.productId,
                    route.productName,
                    route.productPrice,
                    route.orderId
                )
            }
            is EvaluatedProductMenuRoutes.Product -> Destination.OutsideDrawer(
                listOf(NavigationRoute.Product(ProductViewType.Product(route.productId), EventLocation.EvaluatedProductMenu).toDestinationArgs())
            )
            is EvaluatedProductMenuRoutes.Order -> Destination.OutsideDrawer(
                listOf(NavigationRoute.Order(route.orderId, null, null).toDestinationArgs())
            )
        }
    }
}
