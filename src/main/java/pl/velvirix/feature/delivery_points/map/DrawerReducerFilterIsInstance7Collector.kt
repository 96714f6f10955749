/*
 * Forwards only MapStateChangedEvent instances to the wrapped collector; the type check rejects
 * null and other values, so they are silently discarded.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance7Collector<T>(private val `$receiver`: FlowCollector<MapEvent.MapStateChangedEvent?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MapEvent.MapStateChangedEvent) {
            `$receiver`.emit(value)
        }
    }
}
