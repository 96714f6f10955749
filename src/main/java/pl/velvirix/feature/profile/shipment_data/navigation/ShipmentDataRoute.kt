/*
 * Argument-free type-safe navigation key for the shipment-data screen.
 */
package pl.velvirix.feature.profile.shipment_data.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ShipmentDataRoute
