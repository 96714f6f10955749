/*
 * Turns title and optional query pairs into toolbar states. Collection goes straight to upstream,
 * and the matching collector converts and emits each pair in arrival order.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.ProductsUiState

class QueryProductsViewModelSpecialMap6(
    private val upstream: Flow<Pair<String, String?>>,
) : Flow<ProductsUiState.ToolbarState> {
    override suspend fun collect(
        collector: FlowCollector<ProductsUiState.ToolbarState>,
    ) {
        upstream.collect(
            collector = QueryProductsViewModelSpecialMap6Collector(collector)
        )
    }
}
