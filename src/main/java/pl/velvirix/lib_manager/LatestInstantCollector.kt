/*
 * Emits the later of each response's expires and selectedFeaturesCutoff instants, the single one
 * if only one is set, or null if neither is.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import java.time.Instant

class LatestInstantCollector(
  private val collector: FlowCollector<Instant?>
) : FlowCollector<CheckoutResponseV3?> {
  override suspend fun emit(value: CheckoutResponseV3?) {
    collector.emit(
      listOfNotNull(value?.expires, value?.selectedFeaturesCutoff).maxOrNull()
    )
  }
}
