/*
 * Projects each checkout response onto the delivery days listed in its allowed features. It
 * forwards them in upstream order through Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.DeliveryDayV3

class CheckoutManagerSpecialMap9(private val `$this_map`: Flow<CheckoutResponseV3?>) :
  Flow<List<DeliveryDayV3>?> {
  override suspend fun collect(collector: FlowCollector<List<DeliveryDayV3>?>) {
    `$this_map`.collect(Collector(collector))
  }

  private class Collector(
    private val `$transform`: FlowCollector<List<DeliveryDayV3>?>,
  ) : FlowCollector<CheckoutResponseV3?> {
    override suspend fun emit(value: CheckoutResponseV3?) {
      // A null response or missing allowed features gives a null list rather than dropping the
      // emission.
      `$transform`.emit(value?.allowedFeatures?.days
      )
    }
  }
}
