/*
 * Projects each checkout response onto the payment methods listed in its allowed features. It
 * emits them downstream one for one, in upstream order.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.PaymentMethodV3

class CheckoutManagerSpecialMap8(private val `$this_map`: Flow<CheckoutResponseV3?>) :
  Flow<List<PaymentMethodV3>?> {
  override suspend fun collect(collector: FlowCollector<List<PaymentMethodV3>?>) {
    `$this_map`.collect(Collector(collector))
  }

  private class Collector(
    private val `$transform`: FlowCollector<List<PaymentMethodV3>?>,
  ) : FlowCollector<CheckoutResponseV3?> {
    override suspend fun emit(value: CheckoutResponseV3?) {
      // When the response or its allowed features is null, null is emitted, so each upstream value
      // still produces exactly one downstream value.
      `$transform`.emit(value?.allowedFeatures?.paymentMethods
      )
    }
  }
}
