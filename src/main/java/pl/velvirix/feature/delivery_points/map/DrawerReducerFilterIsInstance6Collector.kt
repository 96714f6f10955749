/*
 * Emits a value downstream only after checking that it is a MapButtonClickEvent; mismatched values
 * and null return at once without emitting.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance6Collector<T>(private val `$receiver`: FlowCollector<MapEvent.MapButtonClickEvent?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MapEvent.MapButtonClickEvent) {
            `$receiver`.emit(value)
        }
    }
}
