/*
 * Wraps a Boolean collector so that numeric values arrive as flags, with any non-zero value
 * meaning true.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class MappedBooleanCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // toInt truncates before the comparison, so 0.5 becomes 0 and is emitted as false.
        collector.emit(value.toInt() != 0)
    }
}
