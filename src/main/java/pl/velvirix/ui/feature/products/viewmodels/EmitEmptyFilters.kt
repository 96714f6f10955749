/*
 * Emits an empty list to this collector, cast unchecked to T.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T>.emitEmptyFilters() {
    emit(emptyList<Any>() as T)
}
