/*
 * A serializable navigation route whose fields carry the arguments that the details destination
 * reads back through toRoute.
 */
package pl.velvirix.feature.delivery_points.map.point_details.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider

@Serializable
data class DeliveryPointDetailsRoute(
    val deliveryPointsProvider: DeliveryPointsProvider,
    val deliveryPointId: String,
    val fromCheckout: Boolean
)
