/*
 * Hosts the product buy limit flow in a drawer router. The start route is a Screen built from the
 * product image URL in the navigation arguments, and resolveRoute turns each route into a
 * destination that creates ProductBuyLimitScreen.
 */
package pl.velvirix.ui.feature.product.buy_limit

import m5.NavArgsLazy
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ProductBuyLimitRouterHostFragment : BaseDrawerRouterHostFragment<ProductBuyLimitRoute>() {
    private val navArgs by NavArgsLazy(ProductBuyLimitArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Built on first access, which is when navArgs are read.
     */
    override val route: ProductBuyLimitRoute by lazy {
        ProductBuyLimitRoute.Screen(
            productImageUrl = navArgs.productImageUrl,
        )
    }

    override fun resolveRoute(route: ProductBuyLimitRoute): BaseDrawerRouterHostFragment.Destination {
        return when (route) {
            is ProductBuyLimitRoute.Screen -> BaseDrawerRouterHostFragment.ScreenDestination(ProductBuyLimitScreen::class.java) {
                ProductBuyLimitScreen.newInstance(route.productImageUrl)
            }
        }
    }
}
