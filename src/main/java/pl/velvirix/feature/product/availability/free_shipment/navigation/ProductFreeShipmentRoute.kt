/*
 * Carries the product id as serializable navigation route arguments.
 */
package pl.velvirix.feature.product.availability.free_shipment.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductFreeShipmentRoute(
    val productId: String,
)
