/*
 * Hosts a drawer router whose route is built from the productId navigation argument, and turns
 * that route into a related-products fragment for the same product.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class BasketRelatedProductsRouterHostFragment :
    BaseDrawerRouterHostFragment<RelatedProductsRoute>() {

    private val navArgsDelegate by navArgs<BasketRelatedProductsRouterHostFragmentArgs>()

    private fun readArgs(): BasketRelatedProductsRouterHostFragmentArgs = navArgsDelegate

    override fun resolveDestination(route: RelatedProductsRoute): Destination {
        return when (route) {
            is RelatedProductsRoute.RelatedProducts -> FactoryDestination<RelatedProductsRoute, BasketRelatedProductsFragment>(
                fragmentClass = BasketRelatedProductsFragment::class.java,
                fragmentFactory = { BasketRelatedProductsFragment.newInstance(productId = route.productId) }
            )
        }
    }

    /**
     * As a getter, this reads the navigation args again on each access and builds a new route
     * object every time.
     */
    override val route: RelatedProductsRoute get() {
        return RelatedProductsRoute.RelatedProducts(productId = readArgs().productId)
    }
}
