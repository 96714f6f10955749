/*
 * Holds the display data for one similar-product entry: an optional mark, photo and old price, a
 * required name and price, the basket state and an untyped tag.
 */
package pl.velvirix.ui.feature.product.similar_products.composables

import pl.velvirix.lib_ui_common.DeferrableString

internal data class SimilarProductItem(
    val mark: DeferrableString?,
    val photoUrl: String?,
    val name: String,
    val price: DeferrableString,
    val oldPrice: DeferrableString?,
    val addedToBasketStatus: AddedToBasketStatus,
    val tag: Any? = null,
) {
    enum class AddedToBasketStatus {
        NotAdded,
        Loading,
        Added,
    }
}
