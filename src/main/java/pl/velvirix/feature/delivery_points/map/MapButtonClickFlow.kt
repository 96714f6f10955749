/*
 * Adapts map button click events into drawer actions; collect suspends for as long as upstream
 * runs, forwarding each event's translation downstream.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapButtonClickFlow(
    private val upstream: Flow<MapEvent.MapButtonClickEvent>
) : Flow<DrawerAction> {

    override suspend fun collect(collector: FlowCollector<DrawerAction>) {
        upstream.collect(
            MapButtonClickCollector(collector = collector)
        )
    }
}
