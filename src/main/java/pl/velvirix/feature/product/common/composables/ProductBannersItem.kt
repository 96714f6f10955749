/*
 * Holds product banners, each with a title, a subtitle, an optional photo URL, an index and an
 * optional tag, plus a flag for the all-promotions button.
 */
package pl.velvirix.feature.product.common.composables

data class ProductBannersItem(
    val banners: List<ProductBanner>,
    val showAllPromotionsButton: Boolean,
) {

    data class ProductBanner(
        val title: String,
        val subtitle: String,
        val photoUrl: String?,
        val index: Int,
        val tag: Any? = null,
    )
}
