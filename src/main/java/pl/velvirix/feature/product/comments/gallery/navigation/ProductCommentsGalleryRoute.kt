/*
 * Serializable navigation destination carrying the starting photo URL and product id.
 */
package pl.velvirix.feature.product.comments.gallery.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductCommentsGalleryRoute(
    val initialPhotoUrl: String,
    val productId: String,
)
