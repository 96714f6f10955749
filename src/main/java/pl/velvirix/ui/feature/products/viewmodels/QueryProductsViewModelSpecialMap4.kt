/*
 * Adapts an Int flow into a Boolean flow by hand: each collect call subscribes upstream afresh and
 * wraps the downstream collector in the matching converting collector.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryProductsViewModelSpecialMap4(
    private val upstream: Flow<Int>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(
            collector = QueryProductsViewModelSpecialMap4Collector(collector)
        )
    }
}
