/*
 * Type-safe navigation route carrying the id of the product whose shipments are shown.
 */
package pl.velvirix.feature.product.shipment.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductShipmentsRoute(
    val productId: String,
)
