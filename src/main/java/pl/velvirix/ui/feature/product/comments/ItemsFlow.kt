/*
 * Maps a ProductCommentsUiState flow to its item lists, and each collect call collects the
 * upstream again through ItemsCollector.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsFlow(
    private val upstream: Flow<ProductCommentsUiState>
) : Flow<List<*>> {
    override suspend fun collect(collector: FlowCollector<List<*>>) {
        upstream.collect(ItemsCollector(collector))
    }
}
