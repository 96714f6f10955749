/*
 * Emits, per upstream number, whether its truncated Int is non-zero: 0 and -0.7 give false, 3
 * gives true.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThankYouSpecialInlinedMap3(private val upstream: Flow<Number>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ThankYouSpecialInlinedMap3Collector(collector))
  }
}
