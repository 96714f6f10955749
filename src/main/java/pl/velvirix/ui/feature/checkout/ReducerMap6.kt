/*
 * Wraps a flow of open-summary commands so that collecting it runs each command through
 * ReducerMap6Collector and emits untyped values downstream.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReducerMap6(
    private val upstream: Flow<CheckoutViewModel.Command.OpenSummary>,
    private val viewModel: CheckoutViewModel,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(ReducerMap6Collector(collector, viewModel))
}
