/*
 * Emits invoice data that the manager's toInvoiceParamsData extension builds from a response's
 * invoice params, or null when those params or their resourceId are missing.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.data.InvoiceData
import pl.velvirix.lib_service.model.CheckoutResponseV3

class CheckoutManagerMap18Collector(
    private val downstream: FlowCollector<InvoiceData?>,
    private val manager: CheckoutManager,
) : FlowCollector<Any?> {
    /**
     * Every non-null upstream value must be a CheckoutResponseV3, or the cast throws
     * ClassCastException before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as CheckoutResponseV3?)?.params?.invoiceParams
                ?.takeIf { it.resourceId != null }
                ?.let { with(manager) { it.toInvoiceParamsData() } }
        )
    }
}
