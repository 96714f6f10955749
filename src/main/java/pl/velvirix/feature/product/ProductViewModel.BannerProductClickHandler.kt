/*
 * Handles a product being picked from a promotional banner. It first reports a promotion click
 * built from the banner's tag, index and title, then asks the view model to navigate to that
 * product's promotions for the same banner id.
 */
package pl.velvirix.feature.product

import model.ProductBannerItemTag
import pl.velvirix.feature.product.common.composables.ProductBannersItem.ProductBanner
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_service.model.ProductDetails

internal class BannerProductClickHandler(
    private val banner: ProductBanner,
    private val model: ProductViewModel
) {

    fun onBannerProductSelected(productDetails: ProductDetails) {
        // The banner's tag must be a ProductBannerItemTag; any other type makes this cast throw
        // ClassCastException before anything is tracked or navigated.
        val tag = banner.tag as ProductBannerItemTag
        model.analytics.trackPromotionClick(
            promotion = AnalyticsPromotion(
                promoLocation = tag.bannerType.location,
                promoPosition = banner.index,
                promoId = tag.bannerId.toString(),
                promoName = banner.title
            )
        )
        model.emitNavigation(
            NavigationRoute.ProductPromotions(
                productId = productDetails.id,
                bannerId = tag.bannerId
            ).toDestinationArgs()
        )
    }
}
