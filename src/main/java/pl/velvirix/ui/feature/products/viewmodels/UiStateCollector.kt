/*
 * Publishes each combined ProductsUiState by overwriting productMenuState. The previous state is
 * ignored, so no field carries over from it.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.products.ProductsUiState

internal class UiStateCollector(
    private val model: ProductsViewModel,
) : FlowCollector<ProductsUiState> {
    override suspend fun emit(value: ProductsUiState) {
        model.productMenuState.update { productsState ->
            value
        }
    }
}
