/*
 * Adapts a flow of nullable checkout responses into a flow typed as non-null responses. Each
 * collect collects the upstream flow through a CheckoutManagerSpecialMap27Collector that wraps the
 * downstream collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3

class CheckoutManagerSpecialMap27(private val `$this_map`: Flow<CheckoutResponseV3?>) :
  Flow<CheckoutResponseV3> {
  override suspend fun collect(collector: FlowCollector<CheckoutResponseV3>) {
    `$this_map`.collect(CheckoutManagerSpecialMap27Collector(collector))
  }
}
