/*
 * Adapts a checkout response flow into a flow of instants, sending every emission through a new
 * LatestInstantCollector each time it is collected.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import java.time.Instant

class LatestInstantFlow(
  private val source: Flow<CheckoutResponseV3?>
): Flow<Instant?> {
  override suspend fun collect(collector: FlowCollector<Instant?>) {
    source.collect(LatestInstantCollector(collector))
  }
}
