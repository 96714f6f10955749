/*
 * Turns each deselection event into a drawer action carrying the same delivery point, then hands
 * it to the wrapped downstream collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class DeliveryPointDeselectedCollector(
    private val collector: FlowCollector<DrawerAction>
) : FlowCollector<MapEvent.DeliveryPointDeselectedEvent> {

    override suspend fun emit(value: MapEvent.DeliveryPointDeselectedEvent) {
        collector.emit(
            value = DrawerAction.DeliveryPointDeselectedAction(deliveryPoint = value.deliveryPoint)
        )
    }
}
