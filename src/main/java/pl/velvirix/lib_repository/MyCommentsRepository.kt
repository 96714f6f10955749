/*
 * Wraps the products API service for product reviews, turning sort options into their
 * sortExpression, passing paging values through and mapping API errors with mapApiErrors. Only the
 * list of products to evaluate is cached: refreshProductsToEvaluate fetches it without sort or
 * paging and writes the items and total count into a state flow that observers collect. clear
 * resets that flow to null. The other calls return service results directly and leave the cache
 * untouched.
 */
package pl.velvirix.lib_repository

import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.mapApiErrors
import pl.velvirix.lib_repository.model.CommentsToEvaluateSort
import pl.velvirix.lib_repository.model.EvaluatedProductsSort
import pl.velvirix.lib_service.model.EvaluatedProductsQueryResult
import pl.velvirix.lib_service.model.ProductsToEvaluateQueryItem
import pl.velvirix.lib_service.model.ProductsToEvaluateQueryResult
import pl.velvirix.lib_service.service.products.ProductsApiService2

class MyCommentsRepository(
    private val productsApiService: ProductsApiService2,
) {

    data class ProductsToEvaluateData(
        /** List of products for review. */
        val products: List<ProductsToEvaluateQueryItem>,
        /** Number of products for reviews. */
        val count: Int,
    )

    /**
     * Null means not loaded yet or cleared; only refreshProductsToEvaluate and clear write it.
     */
    private val _state = MutableStateFlow<ProductsToEvaluateData?>(null)
    val state: Flow<ProductsToEvaluateData?> = _state


    private suspend fun fetchProductReviewsToEvaluate(
        sort: String?,
        pageSize: Int?,
        currentPage: Int?
    ): ResponseResult<Optional<ProductsToEvaluateQueryResult>> {
        val response = productsApiService.getProductReviewsToEvaluate(sort, pageSize, currentPage)
        return response.mapApiErrors()
    }

    /**
     * Clears the cached products to evaluate.
     */
    fun clear() {
        _state.update { null }
    }

    suspend fun getEvaluatedProductReviews(
        sort: EvaluatedProductsSort? = null,
        pageSize: Int? = null,
        currentPage: Int? = null
    ): ResponseResult<Optional<EvaluatedProductsQueryResult>> {
        val response = productsApiService.getEvaluatedProductReviews(sort?.sortExpression, pageSize, currentPage)
        return response.mapApiErrors()
    }

    suspend fun getProductReviewsToEvaluate(
        sort: CommentsToEvaluateSort? = null,
        pageSize: Int? = null,
        currentPage: Int? = null
    ): ResponseResult<Optional<ProductsToEvaluateQueryResult>> {
        return fetchProductReviewsToEvaluate(sort?.sortExpression, pageSize, currentPage)
    }

    /**
     * Forwards productId to the service's delete call for a review to evaluate and returns that
     * result without changing the cached state.
     */
    suspend fun getProductById(productId: String): ResponseResult<Unit> {
        return productsApiService.deleteProductReviewToEvaluate(productId)
    }

    suspend fun refreshProductsToEvaluate(): ResponseResult<Unit> {
        // Declared var so an exception thrown while building the cache can replace the success
        // with a Failure.
        var response = fetchProductReviewsToEvaluate(null, null, null)

        if (response is ResponseResult.Success) {
            try {
                // An empty Optional still updates the cache: a success with no body gives products
                // = [] and count = 0.
                response.value.toNullable().let { result ->
                    _state.value = ProductsToEvaluateData(
                        products = result?.items ?: emptyList(),
                        count = result?.totalCount ?: 0,
                    )
                }
            } catch (e: Exception) {
                response = ResponseResult.Failure(e)
            }
        }

        // Callers read the products from state, since this result carries no payload.
        return response.toUnit()
    }
}
