/*
 * Turns each emitted delivery point list into a DeliveryPointsListUpdatedEvent and dispatches it
 * to the view model's drawer reducer; emit simply delegates to emitDeliveryPoints.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.DeliveryPoint

class DeliveryPointsCollector(
    private val model: DeliveryPointsMapViewModel,
) : FlowCollector<List<DeliveryPoint>> {
    override suspend fun emit(value: List<DeliveryPoint>) {
        emitDeliveryPoints(value)
    }

    suspend fun emitDeliveryPoints(list: List<DeliveryPoint>) {
        // The reducer is looked up again on every emission rather than kept in a field.
        val reducer = DeliveryPointsMapViewModel.getDrawerReducer(model)
        val event = DeliveryPointsMapViewModel.MapEvent.DeliveryPointsListUpdatedEvent(list)
        reducer.dispatch(event)
    }
}
