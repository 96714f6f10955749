/*
 * Emits one RefreshingBasketAndOpenIt change for each RefreshingBasketAndOpenIt command, in
 * arrival order, ignoring the command's contents; nothing runs until collected.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class ReducerMap10(private val flow: Flow<Command.RefreshingBasketAndOpenIt>) : Flow<Change> {
  override suspend fun collect(collector: FlowCollector<Change>) {
    flow.collect { command ->
      collector.emit(Change.RefreshingBasketAndOpenIt)
    }
  }
}
