package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each LastOrderResponse to its items (or an empty list).
 */
internal class LastOrderItemsFlow(
    private val upstream: Flow<@JvmSuppressWildcards Any?>,
) : Flow<@JvmSuppressWildcards Any?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        upstream.collect(ListCollector(collector))
    }
}
