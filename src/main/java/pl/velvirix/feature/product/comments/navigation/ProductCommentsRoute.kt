/*
 * Serializable navigation route that carries a product id, a hot-shot flag and an optional comment
 * id.
 */
package pl.velvirix.feature.product.comments.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductCommentsRoute(
    val productId: String,
    val isHotShot: Boolean,
    /**
     * Optional id of a comment.
     */
    val commentId: String?
)
