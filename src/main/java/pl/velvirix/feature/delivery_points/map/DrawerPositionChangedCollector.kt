/*
 * Turns each drawer position event into a drawer action with the same position and suspends until
 * the downstream collector has accepted it.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class DrawerPositionChangedCollector(
    private val collector: FlowCollector<DrawerAction>
) : FlowCollector<MapEvent.DrawerPositionChangedEvent> {

    override suspend fun emit(value: MapEvent.DrawerPositionChangedEvent) {
        collector.emit(value = DrawerAction.DrawerPositionChangedAction(position = value.position))
    }
}
