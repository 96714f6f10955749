/*
 * Holds a model and point details so that invoke later passes the details to
 * addToUserDefaultDeliveryPointsBridge.
 */
package pl.velvirix.feature.delivery_points.map

import pl.velvirix.lib_service.model.DeliveryPointDetails

internal class AddToDefaultsSuspendLambda(
    private val model: DeliveryPointsMapViewModel,
    private val details: DeliveryPointDetails
) {
    suspend fun invoke() {
        model.addToUserDefaultDeliveryPointsBridge(details)
    }
}
