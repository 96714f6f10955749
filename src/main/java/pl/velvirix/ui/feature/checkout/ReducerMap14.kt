package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

/**
 * Emits one UpdateUIMessage per ShowUIMessage, carrying its message as given, without filtering or
 * deduplication.
 */
internal class ReducerMap14(private val flow: Flow<Command.ShowUIMessage>) : Flow<Change> {
  override suspend fun collect(collector: FlowCollector<Change>) {
    flow.collect { command ->
      collector.emit(Change.UpdateUIMessage(message = command.message))
    }
  }
}
