/*
 * Immutable UI model for one similar-product card, passed whole to both of the card's click
 * callbacks.
 */
package pl.velvirix.feature.product.similar_products.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class SimilarProductItem(
    val mark: DeferrableString?,
    val photoUrl: String?,
    val name: String,
    val price: DeferrableString,
    val oldPrice: DeferrableString?,
    val addedToBasketStatus: AddedToBasketStatus,
    val tag: Any? = null,
) {

    /**
     * Chooses the basket button's variant, icon and loading flag in SimilarProduct.
     */
    enum class AddedToBasketStatus {
        NotAdded, Loading, Added
    }
}
