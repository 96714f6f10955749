/*
 * A flow that maps a string flow to toolbar states. Each collection collects the source anew and
 * wraps its values through ProductsMapCollector.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.ProductsUiState

internal class ProductsMapFlow(private val source: Flow<String>) : Flow<ProductsUiState.ToolbarState> {
    override suspend fun collect(collector: FlowCollector<ProductsUiState.ToolbarState>) {
        source.collect(ProductsMapCollector(collector))
    }
}
