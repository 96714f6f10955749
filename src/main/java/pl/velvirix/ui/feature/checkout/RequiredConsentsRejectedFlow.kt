/*
 * Wraps a command flow so that collecting it passes each command to
 * RequiredConsentsRejectedCollector, turning rejections into LoggedOut changes.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RequiredConsentsRejectedFlow(private val source: Flow<CheckoutViewModel.Command>,
   private val model: CheckoutViewModel) : Flow<CheckoutViewModel.Change> {
   override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Change>) {
       source.collect(RequiredConsentsRejectedCollector(collector, model))
   }
}
