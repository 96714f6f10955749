/*
 * Passes only true values on to the wrapped collector and drops every false.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector

class TabClickFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
