/*
 * Exposes a map event flow as a flow of DeliveryPointsListUpdatedEvent only; each collect runs the
 * source through a fresh ListUpdatedEventFilterCollector that wraps the caller's collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListUpdatedEventFilterFlow(
    private val source: Flow<DeliveryPointsMapViewModel.MapEvent>,
) : Flow<DeliveryPointsMapViewModel.MapEvent.DeliveryPointsListUpdatedEvent> {
    override suspend fun collect(
        collector: FlowCollector<DeliveryPointsMapViewModel.MapEvent.DeliveryPointsListUpdatedEvent>,
    ) {
        source.collect(
            ListUpdatedEventFilterCollector(collector)
        )
    }
}
