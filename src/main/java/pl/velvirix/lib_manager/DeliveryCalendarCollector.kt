/*
 * Forwards the delivery calendar days from each checkout response's allowed features, or null if
 * the response, its features or the calendar is missing.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.DeliveryCalendarDayV3

class DeliveryCalendarCollector(
  private val collector: FlowCollector<List<DeliveryCalendarDayV3>?>
) : FlowCollector<CheckoutResponseV3?> {
  override suspend fun emit(value: CheckoutResponseV3?) {
    collector.emit(value?.allowedFeatures?.deliveryCalendar)
  }
}
