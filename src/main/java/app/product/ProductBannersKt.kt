/*
 * Returns a product's banners without the two mobile product-description types. A null banner list
 * yields an empty list.
 */
package app.product

import pl.velvirix.lib_service.model.Banner
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.ProductDetails

fun ProductDetails.filterOutDescriptionBanners(): List<Banner> {
    return banners.orEmpty().filterNot {
        it.bannerType == BannerType.ProductDescriptionAfterMobile
                || it.bannerType == BannerType.ProductDescriptionBeforeMobile
    }
}
