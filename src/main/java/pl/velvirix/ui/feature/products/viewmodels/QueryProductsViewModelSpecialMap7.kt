/*
 * Reduces a nullable flow of last-order responses to Booleans. Each collect call subscribes
 * upstream and hands every item, null included, to the matching collector for checking.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import orders.LastOrderResponse

class QueryProductsViewModelSpecialMap7(
    private val upstream: Flow<LastOrderResponse<Int>?>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(
            collector = QueryProductsViewModelSpecialMap7Collector(collector)
        )
    }
}
