/*
 * Filters an untyped flow down to MapButtonClickEvent values; each collect call collects the
 * source again and forwards matching elements in arrival order.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance6(private val `$receiver`: Flow<*>) : Flow<MapEvent.MapButtonClickEvent?> {
    override suspend fun collect(collector: FlowCollector<MapEvent.MapButtonClickEvent?>) {
        `$receiver`.collect(DrawerReducerFilterIsInstance6Collector(collector))
    }
}
