/*
 * Maps each checkout response to the payment method id found in its payment params. It emits one
 * value downstream for each upstream value, in the same order.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.PaymentMethodType

class CheckoutManagerSpecialMap4(private val `$this_map`: Flow<CheckoutResponseV3?>) :
  Flow<PaymentMethodType?> {
  override suspend fun collect(collector: FlowCollector<PaymentMethodType?>) {
    `$this_map`.collect(Collector(collector))
  }

  private class Collector(
    private val `$transform`: FlowCollector<PaymentMethodType?>,
  ) : FlowCollector<CheckoutResponseV3?> {
    override suspend fun emit(value: CheckoutResponseV3?) {
      // A null at any link of the chain, including the response itself, gives a null emission, so
      // downstream still sees one value per upstream emission.
      `$transform`.emit(value?.params?.paymentParams?.paymentMethodId
      )
    }
  }
}
