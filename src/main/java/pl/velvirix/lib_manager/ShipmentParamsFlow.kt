/*
 * Exposes a checkout response flow as a flow of shipment params. Every collect call collects the
 * source once through a new ShipmentParamsCollector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.ShipmentParamsV3

class ShipmentParamsFlow(
  private val source: Flow<CheckoutResponseV3?>
) : Flow<ShipmentParamsV3?> {
  override suspend fun collect(collector: FlowCollector<ShipmentParamsV3?>) {
    source.collect(ShipmentParamsCollector(collector))
  }
}
