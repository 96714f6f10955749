/*
 * Adapts list-typed category arguments to the comma-separated strings CategoriesApi expects. Each
 * request runs on ioDispatcher, and the NetworkResponse is converted into a ResponseResult with
 * toGenericErrorCollectionResponse.
 */
package pl.velvirix.lib_service.service.categories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CategoryDetails
import pl.velvirix.lib_service.model.CategoryExpand
import pl.velvirix.lib_service.model.GetCategoryListResponse
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class CategoriesApiService constructor(
    private val categoriesApi: CategoriesApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun getCategories(
        groupIds: List<String>,
        expand: List<CategoryExpand>?,
        sort: String?,
        childCategoriesSort: String?
    ): ResponseResult<List<GetCategoryListResponse>> = withContext(ioDispatcher) {
        categoriesApi.getCategories(
            groupIds = groupIds.joinToString(","),
            expand = expand?.joinToString(",", transform = { it.representation }),
            sort = sort,
            childCategoriesSort = childCategoriesSort
        ).toGenericErrorCollectionResponse()
    }

    suspend fun getCategory(
        id: String,
        expand: List<CategoryExpand>?,
        childCategoriesSort: String?
    ): ResponseResult<CategoryDetails> = withContext(ioDispatcher) {
        categoriesApi.getCategory(
            id = id,
            expand = expand?.joinToString(",", transform = { it.representation }),
            childCategoriesSort = childCategoriesSort
        ).toGenericErrorCollectionResponse()
    }
}
