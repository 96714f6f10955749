/*
 * Passes the shipment parameters of each response downstream unchanged.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.CheckoutShipmentParamsResponse

class CheckoutSpecialMap2Collector (private val downstream: FlowCollector<CheckoutShipmentParamsResponse?>): FlowCollector<CheckoutResponseV1?> {
  public override suspend fun emit(it: CheckoutResponseV1?) {
    // Emits null when either the response or its params is null, so the output count matches the
    // upstream count.
    downstream.emit(it?.params?.shipmentParams)
  }
}
