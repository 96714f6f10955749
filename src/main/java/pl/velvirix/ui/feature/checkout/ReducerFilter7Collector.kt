/*
 * Forwards downstream only values that are PlacingOrder commands, and silently drops every other
 * upstream value.
 */
package pl.velvirix.ui.feature.checkout

class ReducerFilter7Collector<T>(private val downstream: kotlinx.coroutines.flow.FlowCollector<T>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CheckoutViewModel.Command.PlacingOrder) {
            downstream.emit(value)
        }
    }
}
