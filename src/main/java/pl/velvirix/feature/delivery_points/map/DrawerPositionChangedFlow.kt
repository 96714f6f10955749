/*
 * Adapts drawer position events into drawer actions; collect suspends for as long as upstream
 * runs, passing each event through the matching collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawerPositionChangedFlow(
    private val upstream: Flow<MapEvent.DrawerPositionChangedEvent>
) : Flow<DrawerAction> {

    override suspend fun collect(collector: FlowCollector<DrawerAction>) {
        upstream.collect(
            DrawerPositionChangedCollector(collector = collector)
        )
    }
}
