/*
 * Maps a flow of selected deliveries to their shipment group types: each collect call subscribes
 * to the source with a ShipmentGroupTypeCollector that wraps the caller's collector.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentGroupType

private class ShipmentGroupTypeFlow(private val sideEffectFlow: Flow<SelectedDelivery?>) : Flow<ShipmentGroupType?> {

    override suspend fun collect(collector: FlowCollector<ShipmentGroupType?>) {
        sideEffectFlow.collect(ShipmentGroupTypeCollector(collector))
    }
}
