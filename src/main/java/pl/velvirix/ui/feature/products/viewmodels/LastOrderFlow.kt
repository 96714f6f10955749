/*
 * Exposes the totalCountValue of an upstream DataSourceContent flow as a Flow of
 * LastOrderResponse; each collect subscribes to the upstream anew through LastOrderCollector.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

@JvmInline
internal value class LastOrderFlow(
    private val upstream: Flow<QueryProductsViewModel.DataSourceContent>
) : Flow<LastOrderResponse?> {
    override suspend fun collect(collector: FlowCollector<LastOrderResponse?>) {
        upstream.collect(LastOrderCollector(collector))
    }
}
