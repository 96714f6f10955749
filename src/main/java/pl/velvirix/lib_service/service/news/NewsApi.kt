/*
 * Declares the Retrofit endpoints for news: a paged, sortable list of headers, one article by id,
 * and posting a comment to an article. Each call suspends and returns a NetworkResponse typed with
 * the success body and an ErrorCollection for failures.
 */
package pl.velvirix.lib_service.service.news

import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.News
import pl.velvirix.lib_service.model.NewsHeader
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {
    /**
     * Retrofit leaves out any query argument passed as null, so the server's defaults apply;
     * sections arrives as one string that is already joined.
     */
    @GET("api/v1/{shop}/News")
    suspend fun getNewsList(
        @Query("newsQuery.criteria.sections" ) newsQueryCriteriaSections: String?,
        @Query("newsQuery.sort" ) newsQuerySort: String?,
        @Query("newsQuery.pagination.pageSize" ) newsQueryPaginationPageSize : Int? ,
        @Query("newsQuery.pagination.currentPage" ) newsQueryPaginationCurrentPage: Int?,
    ) : NetworkResponse<QueryResult<NewsHeader>, ErrorCollection>

    @GET("api/v1/{shop}/News/{id}")
    suspend fun getNews(@Path("id") id: String): NetworkResponse<News, ErrorCollection>

    /**
     * Success is Unit, so only the outcome of the post is used and no body is read.
     */
    @POST("api/v1/{shop}/News/{id}/Comments")
    suspend fun addComment(@Path("id") id: String, @Body commentUpdate: CommentUpdate): NetworkResponse<Unit, ErrorCollection>
}
