/*
 * Hosts the product-count drawer flow, mapping each route to a fragment factory and starting at
 * the chooser.
 */
package pl.velvirix.ui.feature.product_count

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.ui.feature.product_count.chooser.ProductCountChooserDrawerFragment
import pl.velvirix.ui.feature.product_count.input.ProductCountInputDrawerFragment

class ProductCountRouterHostFragment : BaseDrawerRouterHostFragment<ProductCountRoutes>() {
    /**
     * Holds the product and requester passed in navigation arguments; read only when the start
     * route is built.
     */
    private val navArgs by navArgs<ProductCountRouterHostFragmentArgs>()

    /**
     * Each factory lambda captures its route, so the new fragment gets that route's product and
     * requester.
     */
    override fun resolveDestination(route: ProductCountRoutes): Destination = when (route) {
        is ProductCountRoutes.Chooser -> FactoryDestination<ProductCountRoutes, ProductCountChooserDrawerFragment>(ProductCountChooserDrawerFragment::class.java) {
            ProductCountChooserDrawerFragment.newInstance(route.productData, route.requestingFragment)
        }

        is ProductCountRoutes.Input -> FactoryDestination<ProductCountRoutes, ProductCountInputDrawerFragment>(ProductCountInputDrawerFragment::class.java) {
            ProductCountInputDrawerFragment.newInstance(route.productData, route.requestingFragment)
        }
    }

    /**
     * Rebuilt from navArgs on every read, so the start route is the chooser for the host's
     * arguments.
     */
    override val route: ProductCountRoutes
        get() = ProductCountRoutes.Chooser(navArgs.productData, navArgs.requestingFragment)
}
