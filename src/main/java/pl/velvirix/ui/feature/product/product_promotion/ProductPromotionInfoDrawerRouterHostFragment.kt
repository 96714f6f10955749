/*
 * Opens a drawer showing promotion info: navigation arguments become one Info route, which the
 * base host takes as its starting route and turns into a drawer destination whose content is built
 * from that route's product id, promotion id and title.
 */
package pl.velvirix.ui.feature.product.product_promotion

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ProductPromotionInfoDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<ProductPromotionRoute>() {

    private val args: ProductPromotionInfoArgs by navArgs()
    /**
     * Lazy, so arguments are read on first use rather than at construction, and the same route
     * object is returned afterwards.
     */
    private val route: ProductPromotionRoute by lazy {
        ProductPromotionRoute.Info(
            args.productId,
            args.promotionId,
            args.promotionTitle
        )
    }

    override fun initialRoute(): ProductPromotionRoute = route

    override fun buildDrawerContent(route: ProductPromotionRoute): BaseDrawerRouterHostFragment.DrawerDestination<ProductPromotionRoute.Info, ProductPromotionInfoContent> =
        when (route) {
            is ProductPromotionRoute.Info -> BaseDrawerRouterHostFragment.DrawerDestination(
                ProductPromotionInfoContent::class.java,
                {
                    ProductPromotionInfoContent.create(route.productId, route.promotionId, route.promotionTitle)
                }
            )
        }
}
