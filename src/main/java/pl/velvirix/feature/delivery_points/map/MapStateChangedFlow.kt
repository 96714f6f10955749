/*
 * Adapts map state change events into drawer actions; nothing here catches, so exceptions from
 * upstream or downstream propagate out of collect unchanged.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapStateChangedFlow(
    private val upstream: Flow<MapEvent.MapStateChangedEvent>
) : Flow<DrawerAction> {

    override suspend fun collect(collector: FlowCollector<DrawerAction>) {
        upstream.collect(
            MapStateChangedCollector(collector = collector)
        )
    }
}
