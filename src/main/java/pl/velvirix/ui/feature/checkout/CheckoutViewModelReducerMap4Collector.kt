package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class CheckoutViewModelReducerMap4Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val command = value as Command.OpenBasket
        // The command's refreshBasket flag and its cause pass to the Basket screen unchanged; any
        // other value fails the cast.
        downstream.emit(
            Change.OpenStep(
                CheckoutUiState.Screen.Basket(
                    refreshBasket = command.refreshBasket,
                    refreshCause = command.cause,
                ),
            ),
        )
    }
}
