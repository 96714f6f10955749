/*
 * Passes only DeliveryPointsListUpdatedEvent values from a map event stream to a downstream
 * collector typed for that event, silently dropping every other event.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector

class ListUpdatedEventFilterCollector(
                        private val downstream: FlowCollector<DeliveryPointsMapViewModel.MapEvent.DeliveryPointsListUpdatedEvent>,
                    ) : FlowCollector<DeliveryPointsMapViewModel.MapEvent> {
                        override suspend fun emit(value: DeliveryPointsMapViewModel.MapEvent) {
                            // The smart cast lets the same object pass downstream unchanged.
                            if (value is DeliveryPointsMapViewModel.MapEvent.DeliveryPointsListUpdatedEvent) {
                                downstream.emit(value)
                            }
                        }
}
