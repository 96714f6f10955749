/*
 * Converts the invoice parameters of each response through the manager before emitting them.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

class CheckoutSpecialMap6Collector (private val downstream: FlowCollector<Any?>, private val thisRef: CheckoutManager): FlowCollector<CheckoutResponseV1?> {
  public override suspend fun emit(it: CheckoutResponseV1?) {
    // mapInvoiceParams is called only for non-null invoice params, and a missing response, params
    // or invoice params emits null.
    downstream.emit(it?.params?.invoiceParamsCopy?.let { thisRef.mapInvoiceParams(it) })
  }
}
