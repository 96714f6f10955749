/*
 * Emits true when the sort parameter has a non-whitespace character. Null becomes "", so null, ""
 * and "  " give false.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery

class QueryProductsViewModelSpecialMap8Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<SortAndQuery> {
    override suspend fun emit(value: SortAndQuery) {
        this.downstream.emit(
            value = !(value.params.sort ?: "").isBlank())
    }
}
