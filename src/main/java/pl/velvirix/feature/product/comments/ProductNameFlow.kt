/*
 * Exposes a flow of full product names built from a flow of product details; each collection wraps
 * the downstream collector in a ProductNameCollector bound to the same view model.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.ProductDetails

class ProductNameFlow(
    private val source: Flow<ProductDetails?>,
    private val viewModel: ProductCommentsViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(ProductNameCollector(collector, viewModel))
    }
}
