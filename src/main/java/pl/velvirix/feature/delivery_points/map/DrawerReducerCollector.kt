/*
 * Wraps each CheckoutManager.DeliveryDateData it receives in a DeliveryDateDataUpdatedAction and
 * emits it downstream, one action per value, in order.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_manager.CheckoutManager

class DrawerReducerCollector(
    private val collector: FlowCollector<DeliveryPointsMapViewModel.DrawerAction>
) : FlowCollector<CheckoutManager.DeliveryDateData> {
    override suspend fun emit(value: CheckoutManager.DeliveryDateData) {
        collector.emit(
            DeliveryPointsMapViewModel.DrawerAction.DeliveryDateDataUpdatedAction(deliveryDateData = value)
        )
    }
}
