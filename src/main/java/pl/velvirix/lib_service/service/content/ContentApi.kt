/*
 * Declares the Retrofit endpoints for shop content: a single content item by id, content zones
 * posted as a JSON body, and paged queries for banners, movies and promotion blocks. Each suspend
 * call yields a NetworkResponse carrying either the decoded payload or an ErrorCollection.
 * ContentApiService calls these endpoints and converts the replies into ResponseResult values.
 */
package pl.velvirix.lib_service.service.content

import pl.velvirix.lib_service.model.Banner
import pl.velvirix.lib_service.model.Content
import pl.velvirix.lib_service.model.ContentZoneRequest
import pl.velvirix.lib_service.model.ContentZoneResults
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.Movie
import pl.velvirix.lib_service.model.PromotionBlock
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public interface ContentApi {

	@GET("api/v1/{shop}/Content/{id}")
	suspend fun getContent(
		@Path("id") id: String,
	): NetworkResponse<Content, ErrorCollection>

	@POST("/api/v1/{shop}/Content/ContentZones")
	suspend fun postContentZones(
		@Body body: ContentZoneRequest,
	): NetworkResponse<ContentZoneResults, ErrorCollection>

	/**
	 * Query keys use dotted names that mirror the server's nested query object. Retrofit drops any
	 * query parameter whose value is null, so a null sort or page value is simply not sent.
	 */
	@GET("api/v1/{shop}/Content/Banners/")
	suspend fun getBanners(
		@Query("bannerQuery.criteria.bannerTypes") bannerQueryCriteriaBannerTypes: String,
		@Query("bannerQuery.sort") bannerQuerySort: String?,
		@Query("bannerQuery.pagination.pageSize") bannerQueryPaginationPageSize: Int?,
		@Query("bannerQuery.pagination.currentPage") bannerQueryPaginationCurrentPage: Int?,
	): NetworkResponse<QueryResult<Banner>, ErrorCollection>

	@GET("api/v1/{shop}/Content/Movies/")
	suspend fun getMovies(
		@Query("movieQuery.sort") movieQuerySort: String,
		@Query("movieQuery.pagination.pageSize") movieQueryPaginationPageSize: Int?,
		@Query("movieQuery.pagination.currentPage") movieQueryPaginationCurrentPage: Int?,
	): NetworkResponse<QueryResult<Movie>, ErrorCollection>

	/**
	 * The pagination parameter names reuse the banner wording, but the keys actually sent are the
	 * promotionBlockQuery ones given in the annotations.
	 */
	@GET("api/v1/{shop}/Content/PromotionBlocks/")
	suspend fun getPromotionBlocks(
		@Query("promotionBlockQuery.criteria.promotionBlockCategory")
		promotionBlockCategory: String,
		@Query("promotionBlockQuery.criteria.displayProfile")
		promotionBlockDisplayProfile: String,
		@Query("promotionBlockQuery.sort")
		promotionBlocksQuerySort: String?,
		@Query("promotionBlockQuery.pagination.pageSize")
		bannerQueryPaginationPageSize: Int?,
		@Query("promotionBlockQuery.pagination.currentPage")
		bannerQueryPaginationCurrentPage: Int?,
	): NetworkResponse<QueryResult<PromotionBlock>, ErrorCollection>
}
