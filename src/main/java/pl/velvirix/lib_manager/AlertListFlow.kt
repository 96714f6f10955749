/*
 * Exposes a checkout response flow as a flow of alert lists. Each collection starts the source
 * again and sends every emission through a new AlertListCollector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.CheckoutResponseV3

class AlertListFlow(
  private val source: Flow<CheckoutResponseV3?>
) : Flow<List<AlertResponse>?> {
  override suspend fun collect(collector: FlowCollector<List<AlertResponse>?>) {
    source.collect(AlertListCollector(collector))
  }
}
