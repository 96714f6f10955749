/*
 * Keeps the checkout model's earliest shipment equal to the smallest expiry among the basket's
 * rolled box items, or clears it when there are none.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import ua.LastOrderResponse

internal class EarliestShipmentCollector(
    private val model: CheckoutViewModel
) : FlowCollector<LastOrderResponse> {

    override suspend fun emit(value: LastOrderResponse) {
        val basket = value.value
        // The non-empty check guards minOf, which throws on an empty collection.
        if (basket != null && !basket.boxRolledItems.isNullOrEmpty()) {
            // the earliest instant among the rolled items
            val shipment = basket.boxRolledItems.orEmpty().minOf { it.expiry }
            model.updateEarliestShipment(shipment)
            return
        }
        // With no basket or no rolled items, both the live data and the stored earliest shipment
        // are cleared.
        model.shipmentLiveData.value = null
        model.resetEarliestShipment()
    }
}
