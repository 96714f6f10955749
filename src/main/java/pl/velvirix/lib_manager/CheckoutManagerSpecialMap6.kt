/*
 * Narrows a flow of checkout responses to the shipment group details listed under their allowed
 * features. It emits one value per response by wrapping the downstream collector in Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.ShipmentGroupDetails

class CheckoutManagerSpecialMap6(private val `$this_map`: Flow<CheckoutResponseV3?>) :
  Flow<List<ShipmentGroupDetails>?> {
  override suspend fun collect(collector: FlowCollector<List<ShipmentGroupDetails>?>) {
    `$this_map`.collect(Collector(collector))
  }

  private class Collector(
    private val `$transform`: FlowCollector<List<ShipmentGroupDetails>?>,
  ) : FlowCollector<CheckoutResponseV3?> {
    override suspend fun emit(value: CheckoutResponseV3?) {
      // A null response or missing allowed features becomes a null list, which downstream has to
      // tell apart from an empty list.
      `$transform`.emit(value?.allowedFeatures?.shipmentGroups
      )
    }
  }
}
