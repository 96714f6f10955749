/*
 * Exposes a map event flow as a flow of DeliveryPointDataUpdatedEvent only; each collect wraps the
 * caller's collector in DataUpdatedEventFilterCollector and collects the source through it.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataUpdatedEventFilterFlow(
    private val source: Flow<DeliveryPointsMapViewModel.MapEvent>,
) : Flow<DeliveryPointsMapViewModel.MapEvent.DeliveryPointDataUpdatedEvent> {
    override suspend fun collect(
        collector: FlowCollector<DeliveryPointsMapViewModel.MapEvent.DeliveryPointDataUpdatedEvent>,
    ) {
        val collectorLambda = DataUpdatedEventFilterCollector(collector)
        source.collect(collectorLambda)
    }
}
