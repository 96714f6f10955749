/*
 * Wraps a flow of shipment-and-payment commands so that, when collected, ReducerMap5Collector
 * turns each command into one last-order response.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lastorder.LastOrderResponse

internal class ReducerMap5(
    private val upstream: Flow<CheckoutViewModel.Command.OpenShipmentAndPayment>,
    private val viewModel: CheckoutViewModel,
) : Flow<LastOrderResponse> {

    override suspend fun collect(collector: FlowCollector<LastOrderResponse>) = upstream.collect(ReducerMap5Collector(collector, viewModel))
}
