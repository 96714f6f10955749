/*
 * Serializable navigation route type carrying a product id and an initial photo URL.
 */
package pl.velvirix.feature.product.gallery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductGalleryRoute(
    val productId: String,
    val initialPhotoUrl: String
)
