/*
 * Serializable route whose productId becomes the similar-products sheet's navigation argument.
 */
package pl.velvirix.feature.product.similar_products.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SimilarProductsRoute(
    val productId: String,
)
