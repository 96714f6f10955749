/*
 * Forwards only the items list of each emitted ProductCommentsUiState to the wrapped collector and
 * drops the other fields.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(
    private val collector: FlowCollector<List<*>>
) : FlowCollector<ProductCommentsUiState> {
    override suspend fun emit(value: ProductCommentsUiState) {
        collector.emit(value.items)
    }
}
