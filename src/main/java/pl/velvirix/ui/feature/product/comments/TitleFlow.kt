/*
 * Maps a product-details flow to title strings, and each collection wraps the downstream collector
 * in a new TitleCollector bound to the same view model.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pl.velvirix.lib_service.model.ProductDetails

internal class TitleFlow(
    private val upstream: Flow<ProductDetails?>,
    private val model: ProductCommentsViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TitleCollector(collector, model))
    }
}
