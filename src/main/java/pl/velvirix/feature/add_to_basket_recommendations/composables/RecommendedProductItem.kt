/*
 * Display data for one recommended product card. The price may be missing, and the state tracks
 * whether the product is being added to the basket.
 */
package pl.velvirix.feature.add_to_basket_recommendations.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class RecommendedProductItem(
    val productPhotoUrl: String,
    val productName: String,
    val productPrice: DeferrableString?,
    val commentsRating: Double,
    val commentsCount: Int,
    val addedToBasketState: AddedToBasketState,
    val tag: Any? = null,
) {
    enum class AddedToBasketState {
        NotAdded,
        Adding,
        Added,
    }
}
