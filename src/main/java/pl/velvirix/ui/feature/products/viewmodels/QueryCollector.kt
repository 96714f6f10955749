package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery
import pl.velvirix.lib_ui_common.model.ProductQuery

/**
 * Inline value class collector that extracts [ProductQuery] from [SortAndQuery].
 */
@JvmInline
internal value class QueryCollector(
    private val downstream: FlowCollector<ProductQuery>
) : FlowCollector<SortAndQuery> {
    /**
     * The sort part is dropped here.
     */
    override suspend fun emit(value: SortAndQuery) {
        downstream.emit(value.query)
    }
}
