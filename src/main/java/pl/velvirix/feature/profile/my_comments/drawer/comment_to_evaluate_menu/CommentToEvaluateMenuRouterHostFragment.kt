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

    private val args by navArgs<CommentToEvaluateMenuRouterHostFragmentArgs>()

    /**
     * Lazy so the navigation arguments are read only on first use, after the fragment has its
     * arguments; navArgs fails if they are read while still absent.
     */
    override val initialRoute: CommentToEvaluateMenuRoutes by lazy {
        CommentToEvaluateMenuRoutes.CommentToEvaluateMenu(
            productId = args.productIdArg,
            productName = args.productNameArg,
            productPrice = args.productPriceArg,
            orderId = args.orderIdArg
        )
    }

    /**
     * The when must cover every route. The menu renders inside the drawer, while Product and Order
     * leave it through OutsideDrawerDestination.
     */
    override fun resolveDestination(route: CommentToEvaluateMenuRoutes): Destination = when (route) {
        is CommentToEvaluateMenuRoutes.CommentToEvaluateMenu -> FactoryDestination(
            fragmentClass = CommentToEvaluateMenuDrawerFragment::class.java,
            factory = {
                CommentToEvaluateMenuDrawerFragment.newInstance(
                    route.productName,
                    route.productPrice,
                    route.orderId,
                    route.productId
                )
            }
        )
        is CommentToEvaluateMenuRoutes.Product -> Destination.OutsideDrawerDestination(
            destinationArgs = listOf(
                NavigationRoute.Product2(
                    productViewType = ProductViewType.Product(
                        productId = route.productId
                    ),
                    eventLocation = EventLocation.CommentToEvaluateMenu
                ).toDestinationArgs()
            )
        )
        is CommentToEvaluateMenuRoutes.Order -> Destination.OutsideDrawerDestination(
            destinationArgs = listOf(
                NavigationRoute.Order2(
                    route.orderId,
                    null,
                    null
                ).toDestinationArgs()
            )
        )
    }
}
