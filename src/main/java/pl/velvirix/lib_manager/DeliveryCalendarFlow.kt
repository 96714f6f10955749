/*
 * Presents a checkout response flow as a flow of delivery calendar day lists. Each collection
 * collects the source anew through a DeliveryCalendarCollector, which does the mapping.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.DeliveryCalendarDayV3

class DeliveryCalendarFlow(
  private val source: Flow<CheckoutResponseV3?>
) : Flow<List<DeliveryCalendarDayV3>?> {
  override suspend fun collect(
    collector: FlowCollector<List<DeliveryCalendarDayV3>?>
  ) {
    source.collect(DeliveryCalendarCollector(collector))
  }
}
