/*
 * Passes each incoming number to a wrapped Boolean collector as a flag.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

// Emits true for any non-zero number.
internal class BooleanCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // The number is truncated to Int before the test, so 0.5 becomes 0 and emits false.
        collector.emit(value.toInt() != 0)
    }
}
