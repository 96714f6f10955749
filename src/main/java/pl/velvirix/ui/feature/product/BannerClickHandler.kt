/*
 * Turns a click on a product banner into an analytics event and then a navigation to the product
 * details route for the clicked product, carrying the banner's promotion id. The class is itself a
 * function of ProductDetails, so it can be passed directly as the click callback.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_analytics.AnalyticsEvent
import pl.velvirix.lib_navigation.NavigationRoutes
import pl.velvirix.lib_navigation.destinationCommand
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.ui.feature.product.common.composables.ProductBannerComposables
import pl.velvirix.ui.feature.product.model.ProductBannerItemTag

internal class BannerClickHandler(
    private val banner: ProductBannerComposables.ProductBannerArgs,
    private val model: ProductViewModel
) : (ProductDetails) -> Unit {
    override fun invoke(productDetails: ProductDetails) = onBannerClicked(productDetails)

    fun onBannerClicked(productDetails: ProductDetails) {
        // The banner's tag must be a ProductBannerItemTag or the cast fails. It supplies both the
        // product id logged to analytics and the promotion id used in the route.
        val bannerContentSource = banner.tag as ProductBannerItemTag
        model.analytics.logEvent(
            AnalyticsEvent(
                bannerContentSource.product.id,
                banner.title,
                bannerContentSource.promotionId.toString(),
                banner.placement
            )
        )
        model.navigateTo(
            destinationCommand(
                NavigationRoutes.ProductDetailsRoute(
                    productDetails.id,
                    bannerContentSource.promotionId
                )
            )
        )
    }
}
