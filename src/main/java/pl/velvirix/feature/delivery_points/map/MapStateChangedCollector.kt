/*
 * Wraps each map state change event's state in a new drawer action and passes that action on to
 * the downstream collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class MapStateChangedCollector(
    private val collector: FlowCollector<DrawerAction>
) : FlowCollector<MapEvent.MapStateChangedEvent> {

    override suspend fun emit(value: MapEvent.MapStateChangedEvent) {
        val newAction = DrawerAction.MapStateChangedAction(state = value.state)
        collector.emit(value = newAction)
    }
}
