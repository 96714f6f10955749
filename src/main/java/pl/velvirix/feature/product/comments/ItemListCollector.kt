/*
 * Pulls the items list out of each emitted UI state and passes only that list to the wrapped
 * collector.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

class ItemListCollector(
    private val collector: FlowCollector<List<@JvmSuppressWildcards Any?>>,
) : FlowCollector<@JvmSuppressWildcards Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws a ClassCastException if the source emits anything other than a
        // ProductCommentsUIState, null included.
        collector.emit((value as ProductCommentsUIState).items)
    }
}
