/*
 * Exposes a map event flow as a flow of DeliveryPointSelectedEvent only; each collect runs the
 * source through a fresh SelectedEventFilterCollector that wraps the caller's collector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedEventFilterFlow(
    private val source: Flow<DeliveryPointsMapViewModel.MapEvent>,
) : Flow<DeliveryPointsMapViewModel.MapEvent.DeliveryPointSelectedEvent> {
    override suspend fun collect(
        collector: FlowCollector<DeliveryPointsMapViewModel.MapEvent.DeliveryPointSelectedEvent>,
    ) {
        val collectorLambda = SelectedEventFilterCollector(collector)
        source.collect(collectorLambda)
    }
}
