/*
 * Converts each shipment parameters value to RecipientsData with the manager's toRecipientData
 * extension, but only for a recipient that has a resourceId.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.data.RecipientsData
import pl.velvirix.lib_service.model.ShipmentParamsV3

class CheckoutManagerMap17Collector(
    private val downstream: FlowCollector<RecipientsData?>,
    private val manager: CheckoutManager,
) : FlowCollector<Any?> {
    /**
     * Null params, a null recipient or a missing resourceId emit null without calling the
     * conversion. with(manager) brings the manager's member extension into scope.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as ShipmentParamsV3?)?.recipient?.takeIf { it.resourceId != null }
                ?.let { with(manager) { it.toRecipientData() } }
        )
    }
}
