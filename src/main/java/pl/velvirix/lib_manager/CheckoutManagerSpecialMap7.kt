/*
 * Derives a flow of the shippers allowed by each checkout response. Collecting it wraps the
 * downstream collector and collects the upstream flow.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.ShipperV3

class CheckoutManagerSpecialMap7(private val `$this_map`: Flow<CheckoutResponseV3?>) :
  Flow<List<ShipperV3>?> {
  override suspend fun collect(collector: FlowCollector<List<ShipperV3>?>) {
    `$this_map`.collect(Collector(collector))
  }

  private class Collector(
    private val `$transform`: FlowCollector<List<ShipperV3>?>,
  ) : FlowCollector<CheckoutResponseV3?> {
    override suspend fun emit(value: CheckoutResponseV3?) {
      // The safe calls turn a null response, or absent allowed features, into a null emission
      // instead of an exception.
      `$transform`.emit(value?.allowedFeatures?.shippers
      )
    }
  }
}
