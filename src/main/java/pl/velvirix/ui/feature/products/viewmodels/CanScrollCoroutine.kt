/*
 * Emits a single false to the collector, then returns.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private suspend fun canScrollCoroutine(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
