/*
 * Forwards the payment method id of each response, typed as a payment method, to the wrapped
 * collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.PaymentMethodType

class CheckoutSpecialMap3Collector (private val downstream: FlowCollector<PaymentMethodType?>): FlowCollector<CheckoutResponseV1?> {
  public override suspend fun emit(it: CheckoutResponseV1?) {
    // Any missing link in the chain yields null.
    downstream.emit(it?.params?.paymentParams?.paymentMethodId)
  }
}
