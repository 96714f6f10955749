/*
 * For each emitted product, loads its recommended products from the content repository and stores
 * them in the view model's cartItemsFlow. A null product clears that list instead.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ProductDetails

internal class RecommendedProductsCollector(private val model: ProductViewModel) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        value?.let { product ->
            model.run {
                when (val result = contentRepository.recommendedProducts(product.id)) {
                    is ResponseResult.Error -> try {
                        // On failure the error is reported, and cartItemsFlow keeps its previous
                        // list.
                        errorHandler.report(result.error)
                    } catch (e: Exception) {
                        errorHandler.report(e)
                    }
                    is ResponseResult.Success -> try {
                        val products = result.data
                        cartItemsFlow.update {
                            // A successful but null payload is stored as an empty list, so this
                            // path never puts null into the flow.
                            products ?: emptyList()
                        }
                    } catch (e: Exception) {
                        errorHandler.report(e)
                    }
                }.exhaustive
            }
        } ?: model.cartItemsFlow.update { emptyList() }
    }
}
