/*
 * Each collection of the upstream flow sends its values through a new removing-all-products
 * collector bound to the given view model.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CheckoutViewModelReducerMap16Flow(
    private val upstream: Flow<Any?>,
    private val viewModel: CheckoutViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(
        CheckoutViewModelReducerMap16Collector(collector, viewModel)
    )
}
