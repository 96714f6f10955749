/*
 * Turns each product details emission into a title string through the view model's
 * productStringProvider, using the category id, the category name and the product id.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

import pl.velvirix.lib_service.model.ProductDetails

internal class TitleCollector(
    private val collector: FlowCollector<String?>,
    private val model: ProductCommentsViewModel
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        collector.emit(
            value?.let {
                model.productStringProvider.format(
                    it.category.id,
                    it.category.name.orEmpty(),
                    it.id
                )
            }
        )
    }
}
