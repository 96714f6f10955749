/*
 * Maps a flow of placing-order commands to checkout changes, leaving the per-command conversion to
 * ReducerMap7Collector during collection.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReducerMap7(
    private val upstream: Flow<CheckoutViewModel.Command.PlacingOrder>,
) : Flow<CheckoutViewModel.Change> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Change>) = upstream.collect(ReducerMap7Collector(collector))
}
