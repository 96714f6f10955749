/*
 * Collects its source through LoadMoreFilterCollector, so its own collectors only ever receive
 * true values.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadMoreFilterCollector(collector))
    }
}
