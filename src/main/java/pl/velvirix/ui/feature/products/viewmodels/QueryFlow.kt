package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery
import pl.velvirix.lib_ui_common.model.ProductQuery

/**
 * Inline value class wrapping a Flow that maps each [SortAndQuery] to its [ProductQuery].
 */
@JvmInline
internal value class QueryFlow(
    private val upstream: Flow<SortAndQuery>
) : Flow<ProductQuery> {
    /**
     * Emits exactly one ProductQuery per SortAndQuery, so a change in sort alone still re-emits
     * the query.
     */
    override suspend fun collect(collector: FlowCollector<ProductQuery>) {
        upstream.collect(QueryCollector(collector))
    }
}
