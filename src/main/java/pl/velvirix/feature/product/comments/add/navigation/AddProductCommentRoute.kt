/*
 * Serializable navigation destination that carries the product id and the add-comment form options
 * to the add-comment screen.
 */
package pl.velvirix.feature.product.comments.add.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AddProductCommentRoute(
    val productId: String,
    val defaultRating: Int,
    val withCode: Boolean,
    val fromMyComments: Boolean
)
