/*
 * Maps a source flow to DeliveryPointsListUpdatedAction values by collecting it through a
 * converting collector; every element is converted in order and none is skipped.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.DrawerAction

class DrawerReducerMap1(private val `$receiver`: Flow<*>) : Flow<DrawerAction.DeliveryPointsListUpdatedAction> {
    override suspend fun collect(collector: FlowCollector<DrawerAction.DeliveryPointsListUpdatedAction>) {
        `$receiver`.collect(DrawerReducerMap1Collector(collector))
    }
}
