package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class CheckoutViewModelReducerMap3Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val command = value as Command.ClearUIMessage
        // Every ClearUIMessage, whatever its contents, maps to a null uiMessage; any other value
        // fails the cast above.
        downstream.emit(
            Change.UpdateUIMessage(
                uiMessage = null,
            ),
        )
    }
}
