/*
 * Serializable typed route whose single productId field becomes the destination's navigation
 * argument.
 */
package pl.velvirix.feature.product.specification.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductSpecificationRoute(
    val productId: String
)
