/*
 * Turns a flow of optional additions into a flow of names by passing the upstream through a
 * NameCollector.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition

@OptIn(InternalCoroutinesApi::class)
internal class NameFlow(
    private val upstream: Flow<Addition?>,
    private val viewModel: AdditionViewModel
) : Flow<String?> {
    /**
     * Each collect call starts a new upstream collection, and one name is emitted per upstream
     * value.
     */
    override suspend fun collect(collector: FlowCollector<String?>) = upstream.collect(
        NameCollector(
            collector = collector,
            viewModel = viewModel
        )
    )
}
