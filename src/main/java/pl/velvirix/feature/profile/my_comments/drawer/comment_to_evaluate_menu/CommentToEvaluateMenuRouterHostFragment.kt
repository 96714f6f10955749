/*
 * Hosts the drawer flow for a comment awaiting evaluation. The starting route is built from the
 * fragment's navigation arguments, and the base class passes routes to resolveDestination. The
 * menu route becomes a drawer fragment made by a factory, while Product and Order routes become
 * navigation commands that leave the drawer with the product id or order id.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.Destination
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.FactoryDestination
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.product.ProductViewType

class CommentToEvaluateMenuRouterHostFragment :
    BaseDrawerRouterHostFragment<CommentToEvaluateMenuRoutes>() {

    /**
     * Reads the fragment's arguments bundle on first access, so it must not be touched before the
     * arguments are attached.
     */
    private val args by navArgs<CommentToEvaluateMenuRouterHostFragmentArgs>()

    /**
     * Lazy so the arguments are read on first use rather than at construction, and the same route
     * object is returned afterwards.
     */
    override val route: CommentToEvaluateMenuRoutes by lazy {
        CommentToEvaluateMenuRoutes.CommentToEvaluateMenu(
            productId = args.productId,
            productName = args.productName,
            productPrice = args.productPrice.toDouble(),
            orderId = args.orderId
        )
    }

    /**
     * The when must cover every route. The menu renders inside the drawer, while Product and Order
     * leave it through OutsideDrawer.
     */
    override fun resolveDestination(route: CommentToEvaluateMenuRoutes): Destination = when (route) {
        is CommentToEvaluateMenuRoutes.CommentToEvaluateMenu -> FactoryDestination<CommentToEvaluateMenuRoutes, CommentToEvaluateMenuDrawerFragment>(
            CommentToEvaluateMenuDrawerFragment::class.java
        ) {
            // The factory builds the drawer fragment from the route's four fields. The class
            // object passed above names the fragment type this factory produces.
            CommentToEvaluateMenuDrawerFragment.newInstance(
                route.productId,
                route.productName,
                route.productPrice,
                route.orderId
            )
        }
        is CommentToEvaluateMenuRoutes.Product -> Destination.OutsideDrawer(
            navigationCommands = listOf(
                NavigationRoute.Product(
                    productViewType = ProductViewType.Product(
                        id = route.productId
                    ),
                    listEventLocation = EventLocation.CommentToEvaluateMenu
                ).toDestinationArgs()
            )
        )
        is CommentToEvaluateMenuRoutes.Order -> Destination.OutsideDrawer(
            navigationCommands = listOf(
                NavigationRoute.Order(
                    route.orderId,
                    null,
                    null
                ).toDestinationArgs()
            )
        )
    }
}
