/*
 * Turns the navigation arguments into a promotion route and maps that route to a factory that
 * builds the drawer fragment with the same three values.
 */
package pl.velvirix.feature.product.product_promotion

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ProductPromotionInfoDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<ProductPromotionInfoBase>() {
    private val args by navArgs<ProductPromotionInfoDrawerRouterHostFragmentArgs>()
    /**
     * Built on first use, so the navigation arguments are read only once the fragment has them.
     */
    override val route: ProductPromotionInfoBase by lazy {
        ProductPromotionInfoBase.ProductPromotionInfo(
            code = args.code,
            customerLimit = args.customerLimit,
            promotionEndDate = args.promotionEndDate,
        )
    }

    /**
     * The end date stays in epoch milliseconds the whole way through, because newInstance takes a
     * Long.
     */
    override fun resolveDestination(route: ProductPromotionInfoBase) =
        when (route) {
            is ProductPromotionInfoBase.ProductPromotionInfo ->
                FactoryDestination<ProductPromotionInfoBase, ProductPromotionInfoDrawerFragment>(
                    ProductPromotionInfoDrawerFragment::class.java,
                ) {
                    ProductPromotionInfoDrawerFragment.newInstance(
                        route.code,
                        route.customerLimit,
                        route.promotionEndDate,
                    )
                }
        }

}
