/*
 * Carries the three string arguments of the destination, serialized by kotlinx.serialization for
 * type-safe navigation.
 */
package pl.velvirix.feature.product.availability.description.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailabilityDescriptionRoute(
    val productId: String,
    val availabilityText: String,
    val availabilityTooltip: String
)
