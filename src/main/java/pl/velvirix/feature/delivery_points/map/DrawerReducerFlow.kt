/*
 * Maps a flow of delivery date data to drawer actions. Collection is cold, so each collect
 * subscribes to the source anew through DrawerReducerCollector.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_manager.CheckoutManager

class DrawerReducerFlow(
    private val source: Flow<CheckoutManager.DeliveryDateData>
) : Flow<DeliveryPointsMapViewModel.DrawerAction> {
    override suspend fun collect(collector: FlowCollector<DeliveryPointsMapViewModel.DrawerAction>) {
        source.collect(DrawerReducerCollector(collector))
    }
}
