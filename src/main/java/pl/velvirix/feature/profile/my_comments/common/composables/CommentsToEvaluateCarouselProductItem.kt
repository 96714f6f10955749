/*
 * Holds one product entry awaiting evaluation: image, name and price, plus an optional order date,
 * product ID and order ID.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class CommentsToEvaluateCarouselProductItem(
    val productImageUrl: String,
    val productName: String,
    val orderDate: DeferrableString?,
    val productId: String?,
    val orderId: String?,
    val productPrice: Double,
)
