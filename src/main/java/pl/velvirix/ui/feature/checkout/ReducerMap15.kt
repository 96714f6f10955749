/*
 * Emits a RemovingAllProducts change for each RemoveAllProducts command; no products are removed
 * here, and the command's contents are ignored.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class ReducerMap15(private val flow: Flow<Command.RemoveAllProducts>) : Flow<Change> {
  override suspend fun collect(collector: FlowCollector<Change>) {
    flow.collect { command ->
      collector.emit(Change.RemovingAllProducts)
    }
  }
}
