package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps [pl.velvirix.ui.feature.products.ProductsUiState.HeaderState.Inspiration.InspirationDetails]
 * to true when details are present and not marked as pre-inspiration.
 */
internal class InspirationDetailsFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Any?> where T : Any? {
    /**
     * Emits one Boolean per upstream value; consecutive equal results are not dropped here.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InspirationDetailsCollector(collector))
    }
}
