package pl.velvirix.ui.feature.product.similar_products

import androidx.navigation.fragment.navArgs
import pl.velvirix.NavGraphDirections
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.product.ProductViewType
import kotlin.collections.listOf

internal class SimilarProductsRouterHostFragment :
    BaseDrawerRouterHostFragment<SimilarProductsRoute>() {
    private val navArgs: SimilarProductsArgs by navArgs()

    /**
     * Lazy so navArgs are first read when the start route is requested, and every later call
     * returns the same route instance.
     */
    private val routeLazy: SimilarProductsRoute by lazy {
        SimilarProductsRoute.DialogRoute(productId = navArgs.productId)
    }

    override fun getStartRoute(): SimilarProductsRoute =
        routeLazy

    /**
     * Only DialogRoute is hosted in the drawer. ProductRoute leaves it through a forward command
     * to the product screen, tagged with the similar-products drawer location.
     */
    override fun toNavigation(route: SimilarProductsRoute): Navigation =
        when (route) {
            is SimilarProductsRoute.DialogRoute -> FragmentRoute(
                SimilarProductsDialogFragment::class.java,
            ) { SimilarProductsDialogFragment.newInstance(route.productId) }

            is SimilarProductsRoute.ProductRoute -> Navigation.Commands(
                listOf(
                    NavigationCommand.Forward(
                        NavGraphDirections.actionToProduct(
                            ProductViewType.Product(route.productId),
                            EventLocation.SimilarProductsDrawer,
                        ),
                    ),
                ),
            )
        }
}
