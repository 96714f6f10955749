/*
 * Adapts a stream of data-updated events into drawer actions; every collect call subscribes to
 * upstream anew with a fresh translating collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryPointDataUpdatedFlow(
    private val upstream: Flow<MapEvent.DeliveryPointDataUpdatedEvent>
) : Flow<DrawerAction> {

    override suspend fun collect(collector: FlowCollector<DrawerAction>) {
        upstream.collect(
            DeliveryPointDataUpdatedCollector(collector = collector)
        )
    }
}
