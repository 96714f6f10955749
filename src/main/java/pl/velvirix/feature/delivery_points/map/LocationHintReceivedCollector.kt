/*
 * Emits DrawerAction.LocationHintReceivedAction for every location hint event, discarding whatever
 * the event itself contains, and suspends until downstream accepts it.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class LocationHintReceivedCollector(
    private val collector: FlowCollector<DrawerAction>
) : FlowCollector<MapEvent.LocationHintReceivedEvent> {

    override suspend fun emit(value: MapEvent.LocationHintReceivedEvent) {
        collector.emit(
            value = DrawerAction.LocationHintReceivedAction
        )
    }
}
