/*
 * Replaces every placing-order command with the single PlacingOrder change, ignoring the command's
 * contents, and forwards that change to the wrapped collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class ReducerMap7Collector(
    private val collector: FlowCollector<CheckoutViewModel.Change>,
) : FlowCollector<CheckoutViewModel.Command.PlacingOrder> {

    override suspend fun emit(value: CheckoutViewModel.Command.PlacingOrder) = collector.emit(CheckoutViewModel.Change.PlacingOrder)
}
