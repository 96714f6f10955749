package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each LastOrderResponse to its item count ([Int] or null).
 */
internal class ItemCountFlow(
    private val upstream: Flow<@JvmSuppressWildcards Any?>,
) : Flow<@JvmSuppressWildcards Any?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // Upstream values must be LastOrderResponse; otherwise the cast throws during collection.
        upstream.collect(ItemCountCollector(collector))
    }
}
