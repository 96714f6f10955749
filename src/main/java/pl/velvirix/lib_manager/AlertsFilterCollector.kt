/*
 * Filters each checkout response's alerts down to those whose code is in the manager's
 * incompleteAlertCodes, which is checked again on every emission.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.CheckoutResponseV3

class AlertsFilterCollector(
  private val collector: FlowCollector<List<AlertResponse>>,
  val manager: CheckoutManager
) : FlowCollector<CheckoutResponseV3?> {
  override suspend fun emit(value: CheckoutResponseV3?) {
    // A null response or a null alert list yields an empty list, so downstream never receives
    // null.
    collector.emit((value?.alerts ?: listOf())
      .filter { manager.incompleteAlertCodes.contains(it.code) })
  }
}
