/*
 * Collector that passes only true values downstream; values must be Boolean, otherwise the cast
 * throws.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector

class GraphsAlreadySetTrueFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T>  {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value = value)
        }
    }
}
