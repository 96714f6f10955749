/*
 * Emits one empty list to the collector, then completes.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private suspend fun filtersCoroutine(collector: FlowCollector<List<*>>) {
    collector.emit(emptyList<Any>())
}
