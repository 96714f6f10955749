/*
 * Forwards the comment of each checkout response to the wrapped collector, in upstream order.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

class CheckoutSpecialMap10Collector (private val downstream: FlowCollector<String?>): FlowCollector<CheckoutResponseV1?> {
  public override suspend fun emit(it: CheckoutResponseV1?) {
    // A null response or null params emits null rather than being skipped.
    downstream.emit(it?.params?.comment)
  }
}
