/*
 * Turns each emitted ProductDetails into a display name through the view model's string provider,
 * and passes a null ProductDetails through as null without calling the provider.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.ProductDetails

class ProductNameCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: ProductCommentsViewModel,
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        // A missing producer name is replaced by an empty string, while the producer id and the
        // product name are passed as they stand.
        collector.emit(value?.let { product ->
            viewModel.productStringProvider.formatFullProductName(
                product.producer.id,
                product.producer.name ?: "",
                product.name
            )
        })
    }
}
