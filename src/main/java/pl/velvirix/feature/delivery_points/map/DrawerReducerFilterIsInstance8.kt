/*
 * Narrows a flow of any element type to LocationHintReceivedEvent values, delegating the type
 * check to a collector wrapper created on every collect call.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerFilterIsInstance8(private val `$receiver`: Flow<*>) : Flow<MapEvent.LocationHintReceivedEvent?> {
    override suspend fun collect(collector: FlowCollector<MapEvent.LocationHintReceivedEvent?>) {
        `$receiver`.collect(DrawerReducerFilterIsInstance8Collector(collector))
    }
}
