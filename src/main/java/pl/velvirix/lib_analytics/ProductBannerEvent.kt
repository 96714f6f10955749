package pl.velvirix.lib_analytics

/**
 * A product banner shown or clicked on the product banners screen: the banner's type, title and id,
 * and its position in the product's list.
 */
data class ProductBannerEvent(
    val bannerType: String,
    val title: String,
    val bannerId: String,
    val index: Int,
)
