/*
 * Turns a source flow into a flow of MapStateChangedEvent values by handing the downstream
 * collector to a filtering wrapper that drops other elements.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance7(private val `$receiver`: Flow<*>) : Flow<MapEvent.MapStateChangedEvent?> {
    override suspend fun collect(collector: FlowCollector<MapEvent.MapStateChangedEvent?>) {
        `$receiver`.collect(DrawerReducerFilterIsInstance7Collector(collector))
    }
}
