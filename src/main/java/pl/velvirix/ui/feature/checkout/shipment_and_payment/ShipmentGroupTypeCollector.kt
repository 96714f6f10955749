/*
 * Adapts a collector of shipment group types to take selected deliveries, passing on each
 * delivery's group, or null for a null delivery.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentGroupType

internal class ShipmentGroupTypeCollector(private val collector: FlowCollector<ShipmentGroupType?>) : FlowCollector<SelectedDelivery?> {

    override suspend fun emit(value: SelectedDelivery?) = collector.emit(value?.deliveryGroup)
}
