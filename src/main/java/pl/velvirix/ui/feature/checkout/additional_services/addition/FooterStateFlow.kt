/*
 * Adapts a flow of selected option ids into a flow of footer states by collecting the upstream
 * through a FooterStateCollector, which forwards every derived state downstream, including null.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class FooterStateFlow(
    private val upstream: Flow<String?>,
    private val viewModel: AdditionViewModel
) : Flow<AdditionUiState.FooterState?> {
    override suspend fun collect(collector: FlowCollector<AdditionUiState.FooterState?>) =
        upstream.collect(
            FooterStateCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
}
