/*
 * Builds one toolbar state per title and query pair, picking the search state only when the query
 * holds at least one character.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.util.toAnnotatedString

class QueryProductsViewModelSpecialMap6Collector(private val downstream: FlowCollector<ProductsUiState.ToolbarState>) : FlowCollector<Pair<String, String?>> {
    override suspend fun emit(value: Pair<String, String?>) {
        // A null query counts as length 0, so ("Shoes", null) and ("Shoes", "") both give
        // Default("Shoes"), while ("Shoes", "red") gives a search state with "red" converted.
        val (title, query) = value
        // A non-empty query switches the toolbar into its search state
        this.downstream.emit(
            value = if ((query?.length ?: 0) > 0) (ProductsUiState.ToolbarState.SearchToolbarState(
                title,
                toAnnotatedString(query ?: ""),
            ))
            else ProductsUiState.ToolbarState.Default(
                title
            )
        )
    }
}
