package pl.velvirix.feature.product.product_promotion

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

/**
 * Host for the promotion info drawer; its single route carries the code, customer limit and end
 * date taken from the navigation arguments.
 */
class ProductPromotionInfoDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<ProductPromotionInfoBase>() {
    private val args by navArgs<ProductPromotionInfoDrawerRouterHostFragmentArgs>()
    /**
     * Lazy because navArgs can only read the arguments once the fragment has them, not at
     * construction.
     */
    private val route: ProductPromotionInfoBase by lazy {
        ProductPromotionInfoBase.ProductPromotionInfo(
            codeArg = args.code,
            customerLimitArg = args.customerLimit,
            promotionEndDateArg = args.promotionEndDate,
        )
    }

    override fun resolveDestination(route: ProductPromotionInfoBase) =
        when (route) {
            is ProductPromotionInfoBase.ProductPromotionInfo ->
                FactoryDestination(
                    ProductPromotionInfoDrawerFragment::class.java,
                ) {
                    // The values are copied into the drawer fragment's own arguments, so it can
                    // read them again after being recreated.
                    ProductPromotionInfoDrawerFragment.newInstance(
                        route.codeArg,
                        route.customerLimitArg,
                        route.promotionEndDateArg,
                    )
                }
        }

    override fun getInitialRoute() = route
}
