/*
 * Serializable route value that carries one DeliveryPointsProvider.
 */
package pl.velvirix.feature.delivery_points.location_hints.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider

/**
 * Needs a serializer for DeliveryPointsProvider too.
 */
@Serializable
data class LocationHintsRoute(
    val deliveryPointsProvider: DeliveryPointsProvider,
)
