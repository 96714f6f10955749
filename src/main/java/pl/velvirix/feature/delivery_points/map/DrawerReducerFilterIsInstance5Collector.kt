/*
 * Passes a value on only if it is a DrawerPositionChangedEvent, suspending until the downstream
 * collector returns; other values and null are skipped.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance5Collector<T>(private val `$receiver`: FlowCollector<MapEvent.DrawerPositionChangedEvent?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MapEvent.DrawerPositionChangedEvent) {
            `$receiver`.emit(value)
        }
    }
}
