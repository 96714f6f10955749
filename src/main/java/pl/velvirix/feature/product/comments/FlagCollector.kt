/*
 * Forwards each emitted number to the wrapped collector as a Boolean flag, where nonzero values
 * such as 2 or -1 become true and zero becomes false.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // The number is converted with toInt first, so a fractional value like 0.5 truncates to 0
        // and yields false.
        collector.emit(value.toInt() != 0)
    }
}
