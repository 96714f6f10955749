/*
 * Emits DrawerAction.MapButtonClickAction for each map button click event, ignoring the event's
 * contents, and waits for downstream to accept it.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class MapButtonClickCollector(
    private val collector: FlowCollector<DrawerAction>
) : FlowCollector<MapEvent.MapButtonClickEvent> {

    override suspend fun emit(value: MapEvent.MapButtonClickEvent) {
        collector.emit(
            value = DrawerAction.MapButtonClickAction
        )
    }
}
