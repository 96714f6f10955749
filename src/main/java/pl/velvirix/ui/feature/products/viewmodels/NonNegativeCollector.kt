/*
 * Forwards values of zero or more to the wrapped collector and silently drops negatives.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class NonNegativeCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value >= 0) collector.emit(value)
    }
}
