/*
 * Router host that starts the drawer flow at a BuyLimit route built from the navigation argument
 * maxBuyCount, then resolves that route to a ProductBuyLimitFragment carrying the same count.
 */
package pl.velvirix.feature.product.buy_limit

import pl.velvirix.feature.product.buy_limit2.BuyLimitRoute
import pl.velvirix.feature.product.buy_limit2.ProductBuyLimitRouterHostFragmentArgs
import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class ProductBuyLimitRouterHostFragment :
    BaseDrawerRouterHostFragment<BuyLimitRoute>() {

    private val args by navArgs<ProductBuyLimitRouterHostFragmentArgs>()

    /**
     * Lazy so navArgs is read on first use rather than at construction, when no arguments bundle
     * exists yet.
     */
    override val route: BuyLimitRoute by lazy {
        BuyLimitRoute.BuyLimit(args.maxBuyCount)
    }

    override fun resolveDestination(route: BuyLimitRoute): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            is BuyLimitRoute.BuyLimit -> BaseDrawerRouterHostFragment.FactoryDestination<BuyLimitRoute, ProductBuyLimitFragment>(
                ProductBuyLimitFragment::class.java
            ) {
                // Each resolution creates a fresh fragment from the route's own count.
                ProductBuyLimitFragment.newInstance(route.maxBuyCount)
            }
        }

}
