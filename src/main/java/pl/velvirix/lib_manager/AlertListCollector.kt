/*
 * Converts each checkout response a flow emits into its alert list, and passes null downstream
 * when the response or its alerts are null.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.CheckoutResponseV3

class AlertListCollector(
  private val collector: FlowCollector<List<AlertResponse>?>
) : FlowCollector<CheckoutResponseV3?> {
  override suspend fun emit(value: CheckoutResponseV3?) {
    collector.emit(value?.alerts)
  }
}
