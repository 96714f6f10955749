/*
 * Extracts the selected delivery method from each shipment parameters value, emitting null when
 * the value, its shipment method or the selection is null.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentParamsV3

class CheckoutManagerMap2Collector(
    private val downstream: FlowCollector<SelectedDelivery?>
) : FlowCollector<Any?> {
    /**
     * A non-null upstream value that is not a ShipmentParamsV3 makes the cast throw
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as ShipmentParamsV3?)?.shipmentMethod?.selectedDeliveryMethod
        )
    }
}
