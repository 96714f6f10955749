/*
 * Keeps the view model's product items list in step with the current product. A null product
 * clears the list. Otherwise the product's card accessories are fetched from the content
 * repository and stored, with a null result stored as an empty list. A failed fetch goes to the
 * error handler and the list keeps its previous value.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ProductDetails

internal class RecommendedProductsCollector(private val model: ProductViewModel) :
    FlowCollector<ProductDetails?> {

    override suspend fun emit(value: ProductDetails?) {
        when (value) {
            null -> model.productItemsState.value = emptyList()
            // Exceptions thrown while handling the result are reported, not propagated
            else -> when (val result = model.contentRepository.getProductCardAccessories(value.id)) {
                is ResponseResult.Success -> try {
                    model.productItemsState.value = result.value ?: emptyList()
                } catch (e: Exception) {
                    model.errorHandler.handleError(e)
                }
                is ResponseResult.Failure -> try {
                    model.errorHandler.handleError(result.exception)
                } catch (e: Exception) {
                    model.errorHandler.handleError(e)
                }
            }.exhaustive
        }
    }
}
