/*
 * Adapts location hint events into drawer actions; every collect call subscribes to upstream anew
 * with a fresh translating collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationHintReceivedFlow(
    private val upstream: Flow<MapEvent.LocationHintReceivedEvent>
) : Flow<DrawerAction> {

    override suspend fun collect(collector: FlowCollector<DrawerAction>) {
        upstream.collect(
            LocationHintReceivedCollector(collector = collector)
        )
    }
}
