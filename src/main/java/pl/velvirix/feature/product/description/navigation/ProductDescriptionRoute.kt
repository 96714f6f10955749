/*
 * Serializable type-safe route whose only argument is the product id.
 */
package pl.velvirix.feature.product.description.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductDescriptionRoute(
    val productId: String,
)
