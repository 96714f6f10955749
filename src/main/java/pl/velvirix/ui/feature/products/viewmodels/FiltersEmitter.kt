/*
 * Emits one empty chip list into the given collector, suspending until the collector has taken it.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem

internal class FiltersEmitter {
    suspend fun invokeSuspend(flowCollector: FlowCollector<List<FilterChipsItem>>) {
        flowCollector.emit(emptyList())
    }
}
