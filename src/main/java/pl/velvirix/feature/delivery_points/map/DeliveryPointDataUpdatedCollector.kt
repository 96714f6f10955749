/*
 * Turns each data-updated event into a drawer action carrying the same delivery point, then hands
 * it to the wrapped downstream collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class DeliveryPointDataUpdatedCollector(
    private val collector: FlowCollector<DrawerAction>
) : FlowCollector<MapEvent.DeliveryPointDataUpdatedEvent> {

    override suspend fun emit(value: MapEvent.DeliveryPointDataUpdatedEvent) {
        collector.emit(
            value = DrawerAction.DeliveryPointDataUpdatedAction(deliveryPoint = value.deliveryPoint)
        )
    }
}
