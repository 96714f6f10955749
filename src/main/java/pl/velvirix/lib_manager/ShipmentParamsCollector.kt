/*
 * Emits the shipment params from each checkout response's params, or null when the response or its
 * params is null, once for every response.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.ShipmentParamsV3

class ShipmentParamsCollector(
  private val collector: FlowCollector<ShipmentParamsV3?>
) : FlowCollector<CheckoutResponseV3?> {
  override suspend fun emit(value: CheckoutResponseV3?) {
    collector.emit(value?.params?.shipmentParams)
  }
}
