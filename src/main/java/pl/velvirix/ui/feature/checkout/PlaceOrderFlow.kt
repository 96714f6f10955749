/*
 * Wraps a command flow so that collecting it runs each command through PlaceOrderCollector, which
 * emits the resulting checkout change.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PlaceOrderFlow(private val source: Flow<CheckoutViewModel.Command>,
   private val model: CheckoutViewModel) : Flow<CheckoutViewModel.Change> {
   override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Change>) {
       source.collect(PlaceOrderCollector(collector, model))
   }
}
