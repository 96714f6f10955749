/*
 * Serializable route carrying the product id and both availability strings as typed navigation
 * arguments.
 */
package pl.velvirix.feature.product.availability.time_description.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductAvailabilityTimeDescriptionRoute(
    val productId: String,
    val availabilityText: String,
    val availabilityTooltip: String,
)
