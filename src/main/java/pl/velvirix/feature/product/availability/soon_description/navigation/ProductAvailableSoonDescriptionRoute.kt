/*
 * Serializable navigation route that carries only the product id.
 */
package pl.velvirix.feature.product.availability.soon_description.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailableSoonDescriptionRoute(val productId: String)
