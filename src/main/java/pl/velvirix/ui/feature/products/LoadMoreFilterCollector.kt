/*
 * Passes only true values on to the wrapped collector and drops false ones.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
