/*
 * Forwards each SendCommand's inner command unchanged as an UpdateCommand change; ReducerMap13
 * emits the same change type with null to clear it.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class ReducerMap12(private val flow: Flow<Command.SendCommand>) : Flow<Change> {
  override suspend fun collect(collector: FlowCollector<Change>) {
    flow.collect { command ->
      collector.emit(Change.UpdateCommand(command = command.command))
    }
  }
}
