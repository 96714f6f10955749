/*
 * Stores each viewport emitted by the collected flow into the view model's mutable state holder,
 * replacing the previous value.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import app.map.model.MapViewport

class ViewModelStateCollector(
    private val model: DeliveryPointsMapViewModel,
) : FlowCollector<MapViewport> {
    override suspend fun emit(
                value: MapViewport,
            ) {
                emitState(value)
            }

    suspend fun emitState(value: MapViewport) {
        val mutable = DeliveryPointsMapViewModel.getMutableUiState(model)
        // Only the latest emission is kept.
        mutable.value = value
    }
}
