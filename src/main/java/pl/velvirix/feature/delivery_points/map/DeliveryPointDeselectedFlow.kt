/*
 * Adapts a stream of deselection events into drawer actions; every collect call subscribes to
 * upstream anew with a fresh translating collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryPointDeselectedFlow(
    private val upstream: Flow<MapEvent.DeliveryPointDeselectedEvent>
) : Flow<DrawerAction> {

    override suspend fun collect(collector: FlowCollector<DrawerAction>) {
        upstream.collect(
            DeliveryPointDeselectedCollector(collector = collector)
        )
    }
}
