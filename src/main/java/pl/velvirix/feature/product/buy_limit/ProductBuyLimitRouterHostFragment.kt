package pl.velvirix.feature.product.buy_limit

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class ProductBuyLimitRouterHostFragment :
    BaseDrawerRouterHostFragment<BuyLimit>() {

    private val args by navArgs<ProductBuyLimitRouterHostFragmentArgs>()

    private val route: BuyLimit by lazy {
        BuyLimit.MaxBuyLimit(args.maxBuyCount)
    }

    override fun resolveDestination(route: BuyLimit): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            is BuyLimit.MaxBuyLimit -> BaseDrawerRouterHostFragment.FactoryDestination(
                ProductBuyLimitFragment::class.java
            ) {
                ProductBuyLimitFragment.newInstance(route.maxBuyCount)
            }
        }

    override fun getRootRoute(): BuyLimit = route
}
