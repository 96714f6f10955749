/*
 * Each collection sends the upstream's values through a new ClearShipmentItemToChange collector
 * into the given collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CheckoutViewModelReducerMap17Flow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(
        CheckoutViewModelReducerMap17Collector(collector),
    )
}
