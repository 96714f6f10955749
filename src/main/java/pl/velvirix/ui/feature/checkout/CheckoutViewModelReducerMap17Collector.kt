/*
 * Maps each ClearShipmentItemToChange command to one ClearingShipmentItemToChange change; a value
 * of any other type fails the cast with ClassCastException.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class CheckoutViewModelReducerMap17Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val command = value as Command.ClearShipmentItemToChange
        downstream.emit(
            Change.ClearingShipmentItemToChange,
        )
    }
}
