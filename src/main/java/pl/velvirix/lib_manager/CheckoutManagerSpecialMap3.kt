/*
 * Exposes the delivery group of each selected delivery as its own flow. Nothing runs until collect
 * is called, and each collect starts a new collection of the upstream flow.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentGroupType

class CheckoutManagerSpecialMap3(private val `$this_map`: Flow<SelectedDelivery?>) :
  Flow<ShipmentGroupType?> {
  override suspend fun collect(collector: FlowCollector<ShipmentGroupType?>) {
    `$this_map`.collect(Collector(collector))
  }

  private class Collector(
    private val `$transform`: FlowCollector<ShipmentGroupType?>,
  ) : FlowCollector<SelectedDelivery?> {
    override suspend fun emit(value: SelectedDelivery?) {
      // A null delivery, or one without a group, is passed on as null rather than skipped.
      `$transform`.emit(value?.deliveryGroup
      )
    }
  }
}
