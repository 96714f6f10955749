/*
 * Stores each emitted hx.b in the model's userLocation, replacing the previous value.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

internal class DrawerStateCollector(
    private val model: DeliveryPointsMapViewModel
) : FlowCollector<hx.b> {
    override suspend fun emit(value: hx.b) {
        model.userLocation.value = value
    }
}
