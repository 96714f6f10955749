/*
 * Maps a flow of sort-and-query values to Booleans by collecting upstream and delegating to the
 * matching collector, giving one downstream emission per upstream item.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery

class QueryProductsViewModelSpecialMap8(
    private val upstream: Flow<SortAndQuery>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(
            collector = QueryProductsViewModelSpecialMap8Collector(collector)
        )
    }
}
