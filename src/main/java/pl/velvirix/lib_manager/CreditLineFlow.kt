/*
 * Turns a checkout response flow into a flow of credit line lists. Each collect call subscribes to
 * the source through a new CreditLineCollector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.CreditLineData

class CreditLineFlow(
  private val source: Flow<CheckoutResponseV3?>
) : Flow<List<CreditLineData>?> {
  override suspend fun collect(collector: FlowCollector<List<CreditLineData>?>) {
    source.collect(CreditLineCollector(collector))
  }
}
