/*
 * Serializable navigation route that carries the delivery points provider and whether the map was
 * opened from checkout.
 */
package pl.velvirix.feature.delivery_points.map.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider

@Serializable
internal data class DeliveryPointsMapRoute(
    val deliveryPointsProvider: DeliveryPointsProvider,
    val fromCheckout: Boolean,
)
