/*
 * Serializable navigation route that carries the product id to the renting destination.
 */
package pl.velvirix.feature.product.renting.navigation

import kotlinx.serialization.Serializable

@Serializable
data class RentingRoute(val productId: String)
