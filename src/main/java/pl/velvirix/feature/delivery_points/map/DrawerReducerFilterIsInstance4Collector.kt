/*
 * Forwards a value to the wrapped collector only when it is a DeliveryPointDeselectedEvent; any
 * other value, including null, is dropped without error.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance4Collector<T>(private val `$receiver`: FlowCollector<MapEvent.DeliveryPointDeselectedEvent?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MapEvent.DeliveryPointDeselectedEvent) {
            `$receiver`.emit(value)
        }
    }
}
