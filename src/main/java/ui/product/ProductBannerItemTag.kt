/*
 * Pairs a banner's integer id with its BannerType in one value.
 */
package ui.product

import pl.velvirix.lib_service.model.BannerType

data class ProductBannerItemTag(
    val bannerId: Int,
    val bannerType: BannerType
)
