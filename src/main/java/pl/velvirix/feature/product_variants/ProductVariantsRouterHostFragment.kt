/*
 * Navigation host for the variants drawer. It builds its starting route from navigation arguments
 * and maps each route to a fragment factory.
 */
package pl.velvirix.feature.product_variants

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes

internal class ProductVariantsRouterHostFragment :
    BaseDrawerRouterHostFragment<ProductVariantsRoutes>() {
    private val navArgs by navArgs<ProductVariantsRouterHostFragmentArgs>()

    /**
     * Lazy, so navArgs is read only once arguments exist, not while the fragment is being
     * constructed.
     */
    override val route: ProductVariantsRoutes by lazy {
        ProductVariantsRoutes.ProductVariants(navArgs.initialRouteData, navArgs.requestingFragment)
    }

    /**
     * ProductVariants is the only route handled. The factory passes its data and requester
     * straight into ProductVariantsFragment.create.
     */
    override fun resolveDestination(route: ProductVariantsRoutes): Destination =
        when (route) {
            is ProductVariantsRoutes.ProductVariants -> FactoryDestination<ProductVariantsRoutes, ProductVariantsFragment>(
                ProductVariantsFragment::class.java,
            ) {
                ProductVariantsFragment.create(route.data, route.requestingFragment)
            }
        }
}
