/*
 * Turns a flow of optional additions into a flow of feature lists by passing the upstream through
 * a FeaturesCollector.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition

@OptIn(InternalCoroutinesApi::class)
internal class FeaturesFlow(
    private val upstream: Flow<Addition?>,
    private val viewModel: AdditionViewModel
) : Flow<List<Any>> {
    /**
     * Each collect call starts a new upstream collection, and one list is emitted per upstream
     * value.
     */
    override suspend fun collect(collector: FlowCollector<List<Any>>) = upstream.collect(
        FeaturesCollector(
            collector = collector,
            viewModel = viewModel
        )
    )
}
