/*
 * Wraps each emitted string in a default toolbar state and passes it straight to the downstream
 * collector, one for one.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.ProductsUiState

internal class ProductsMapCollector(private val collector: FlowCollector<ProductsUiState.ToolbarState>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(ProductsUiState.ToolbarState.Default(value))
    }
}
