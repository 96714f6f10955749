package pl.velvirix.ui.feature.checkout.basket.related_products

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class BasketRelatedProductsRouterHostFragment :
    BaseDrawerRouterHostFragment<RelatedProductsRoute>() {

    private val navArgsDelegate by navArgs<RelatedProductsFragmentArgs>()

    private fun readArgs(): RelatedProductsFragmentArgs = navArgsDelegate

    override fun resolveDestination(route: RelatedProductsRoute): Destination {
        return when (route) {
            is RelatedProductsRoute.RelatedProducts -> FactoryDestination(
                fragmentClass = RelatedProductsFragment::class.java,
                factory = { RelatedProductsFragment.newInstance(productId = route.productId) }
            )
        }
    }

    override fun defaultRoute(): RelatedProductsRoute {
        // The start route takes its product id from the navigation arguments; reading them throws
        // if the fragment was created without any.
        return RelatedProductsRoute.RelatedProducts(productId = readArgs().productId)
    }
}
