/*
 * Wraps an untyped flow so collecting it passes only DeliveryPointDeselectedEvent values
 * downstream; each collect call collects the source again through a fresh filtering collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance4(private val `$receiver`: Flow<*>) : Flow<MapEvent.DeliveryPointDeselectedEvent?> {
    override suspend fun collect(collector: FlowCollector<MapEvent.DeliveryPointDeselectedEvent?>) {
        `$receiver`.collect(DrawerReducerFilterIsInstance4Collector(collector))
    }
}
