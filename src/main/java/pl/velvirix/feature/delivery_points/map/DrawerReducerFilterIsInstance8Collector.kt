/*
 * Checks a value against LocationHintReceivedEvent and emits only a match to the wrapped
 * collector; exceptions thrown downstream propagate out of this emit.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance8Collector<T>(private val `$receiver`: FlowCollector<MapEvent.LocationHintReceivedEvent?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MapEvent.LocationHintReceivedEvent) {
            `$receiver`.emit(value)
        }
    }
}
