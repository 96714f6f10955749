/*
 * Maps each upstream number to whether its Int value is non-zero, so 0.4 becomes false and 2
 * becomes true.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThankYouSpecialInlinedMap2(private val upstream: Flow<Number>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ThankYouSpecialInlinedMap2Collector(collector))
  }
}
