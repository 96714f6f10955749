/*
 * A cold Flow<Boolean> that, on each collect, collects the upstream query flow and forwards each
 * query's group-by-alternatives flag through InlinedMapCollector.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery

class InlinedMapFlow(
    private val upstream: Flow<SortAndQuery>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InlinedMapCollector(collector))
    }
}
