/*
 * Turns each ClearCommand into an UpdateCommand change whose command is null, the same change type
 * that ReducerMap12 fills with a sent command.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class ReducerMap13(private val flow: Flow<Command.ClearCommand>) : Flow<Change> {
  override suspend fun collect(collector: FlowCollector<Change>) {
    flow.collect { command ->
      collector.emit(Change.UpdateCommand(command = null))
    }
  }
}
