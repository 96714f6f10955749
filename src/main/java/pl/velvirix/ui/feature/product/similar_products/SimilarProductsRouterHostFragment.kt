/*
 * Hosts the similar-products drawer, starting on the dialog route for the product id taken from
 * the navigation arguments. The base host calls resolveDestination for each route: the dialog
 * route becomes a fragment shown inside the drawer, and a product route becomes navigation
 * commands that lead outside it.
 */
package pl.velvirix.ui.feature.product.similar_products

import androidx.navigation.fragment.navArgs
import pl.velvirix.NavGraphDirections
import pl.velvirix.feature.product.similar_products.SimilarProductsDialogFragment
import pl.velvirix.feature.product.similar_products.SimilarProductsRoute
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.product.ProductViewType

internal class SimilarProductsRouterHostFragment :
    BaseDrawerRouterHostFragment<SimilarProductsRoute>() {
    /**
     * Read from the fragment's arguments, so it can only be used once those arguments have been
     * set.
     */
    private val navArgs: SimilarProductsArgs by navArgs()

    /**
     * Built lazily so that navArgs is not read while the fragment is being constructed, before its
     * arguments exist; after the first access the route stays fixed for the fragment's lifetime.
     */
    override val route: SimilarProductsRoute by lazy {
        SimilarProductsRoute.DialogRoute(productId = navArgs.productId)
    }

    /**
     * Only DialogRoute is hosted in the drawer. ProductRoute leaves it through an action command
     * to the product screen, tagged with the similar-products drawer location.
     */
    override fun resolveDestination(route: SimilarProductsRoute): Destination =
        when (route) {
            is SimilarProductsRoute.DialogRoute -> FactoryDestination<SimilarProductsRoute, SimilarProductsDialogFragment>(
                SimilarProductsDialogFragment::class.java,
            ) { SimilarProductsDialogFragment.newInstance(route.productId) }

            is SimilarProductsRoute.ProductRoute -> Destination.OutsideDrawer(
                listOf(
                    NavigationCommand.Action(
                        NavGraphDirections.actionToProduct(
                            ProductViewType.Product(route.productId),
                            EventLocation.SimilarProductsDrawer,
                        ),
                    ),
                ),
            )
        }
}
