/*
 * Passes only DeliveryPointDataUpdatedEvent values from a map event stream to a downstream
 * collector typed for that event, silently dropping every other event.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class DataUpdatedEventFilterCollector(
                        private val downstream: FlowCollector<DeliveryPointsMapViewModel.MapEvent.DeliveryPointDataUpdatedEvent>,
                    ) : FlowCollector<DeliveryPointsMapViewModel.MapEvent> {
                        override suspend fun emit(value: DeliveryPointsMapViewModel.MapEvent) {
                            // The smart cast lets the same object pass downstream unchanged.
                            if (value is DeliveryPointsMapViewModel.MapEvent.DeliveryPointDataUpdatedEvent) {
                                downstream.emit(value)
                            }
                        }
}
