/*
 * Wraps a checkout response flow so that collecting it yields filtered alert lists. Each
 * collection collects the source anew and passes this same CheckoutManager to the filter.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.CheckoutResponseV3

class AlertsFilterFlow(
  private val source: Flow<CheckoutResponseV3?>,
  private val manager: CheckoutManager
) : Flow<List<AlertResponse>> {
  override suspend fun collect(collector: FlowCollector<List<AlertResponse>>) {
    source.collect(AlertsFilterCollector(collector, manager))
  }
}
