/*
 * Serializable route whose productId travels as the destination's navigation argument.
 */
package pl.velvirix.feature.product.availability.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailabilityRoute(val productId: String)
