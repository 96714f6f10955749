/*
 * Exposes an untyped source flow as a flow of DrawerPositionChangedEvent values, collecting the
 * source through a type-checking collector that drops every other element.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance5(private val `$receiver`: Flow<*>) : Flow<MapEvent.DrawerPositionChangedEvent?> {
    override suspend fun collect(collector: FlowCollector<MapEvent.DrawerPositionChangedEvent?>) {
        `$receiver`.collect(DrawerReducerFilterIsInstance5Collector(collector))
    }
}
