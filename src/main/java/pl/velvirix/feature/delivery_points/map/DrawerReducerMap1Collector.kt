/*
 * Converts each DeliveryPointsListUpdatedEvent into an action holding whether its deliveryPoints
 * are empty: none yields true, three points yield false.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.DrawerAction
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEvent

class DrawerReducerMap1Collector<T>(private val `$receiver`: FlowCollector<DrawerAction.DeliveryPointsListUpdatedAction>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit only this event type; anything else fails the cast.
        val event = value as MapEvent.DeliveryPointsListUpdatedEvent
        `$receiver`.emit(DrawerAction.DeliveryPointsListUpdatedAction(event.deliveryPoints.isEmpty()))
    }
}
