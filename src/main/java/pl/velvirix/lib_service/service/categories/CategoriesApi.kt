/*
 * Retrofit declaration of the category list and single category endpoints, both suspending and
 * returning NetworkResponse with ErrorCollection errors.
 */
package pl.velvirix.lib_service.service.categories

import pl.velvirix.lib_service.model.CategoryDetails
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.GetCategoryListResponse
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoriesApi {
    /**
     * groupIds arrives as one pre-joined string. Retrofit omits any nullable query parameter
     * passed as null.
     */
    @GET("api/v1/{shop}/Categories")
    suspend fun getCategories(
        @Query("groupIds") groupIds: String,
        @Query("expand") expand: String?,
        @Query("sort") sort: String?,
        @Query("childCategoriesSort") childCategoriesSort: String?
    ): NetworkResponse<List<GetCategoryListResponse>, ErrorCollection>

    /**
     * id fills the {id} path segment. This call takes childCategoriesSort but has no sort
     * parameter.
     */
    @GET("api/v1/{shop}/Categories/{id}")
    suspend fun getCategory(
        @Path("id") id: String,
        @Query("expand") expand: String?,
        @Query("childCategoriesSort") childCategoriesSort: String?
    ): NetworkResponse<CategoryDetails, ErrorCollection>
}
