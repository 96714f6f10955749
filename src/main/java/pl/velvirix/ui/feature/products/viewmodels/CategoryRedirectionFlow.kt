/*
 * Exposes the category-redirection values of an upstream DataSourceContent flow as a Flow of
 * LastOrderResponse, which may be null.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

@JvmInline
internal value class CategoryRedirectionFlow(
    private val upstream: Flow<QueryProductsViewModel.DataSourceContent>
) : Flow<LastOrderResponse?> {
    override suspend fun collect(collector: FlowCollector<LastOrderResponse?>) {
        // Every collect call starts its own upstream collection through a fresh collector.
        upstream.collect(CategoryRedirectionCollector(collector))
    }
}
