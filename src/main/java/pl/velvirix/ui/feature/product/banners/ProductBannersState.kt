package pl.velvirix.ui.feature.product.banners

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.product.banners.composables.ProductBannerItem

/**
 * What ProductBannersScreen draws: the product's banners, a message to show, and whether the
 * product is loading.
 */
data class ProductBannersState(
    val banners: List<ProductBannerItem>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        fun initial() = ProductBannersState(banners = emptyList(), uiMessage = null, loading = false)
    }
}
