/*
 * Turns ContentApi's raw NetworkResponse results into ResponseResult values for callers. Each
 * public method switches to the injected dispatcher, Dispatchers.IO by default, and forwards its
 * arguments to the matching ContentApi call, sometimes filling in fixed values. It then converts
 * the reply with toGenericErrorCollectionResponse, or with toGenericResponse for single content
 * items. The class holds no state beyond the api and the dispatcher, so its methods may be called
 * in any order.
 */
package pl.velvirix.lib_service.service.content

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Banner
import pl.velvirix.lib_service.model.Content
import pl.velvirix.lib_service.model.ContentZone
import pl.velvirix.lib_service.model.ContentZoneParams
import pl.velvirix.lib_service.model.ContentZoneRequest
import pl.velvirix.lib_service.model.ContentZoneResults
import pl.velvirix.lib_service.model.Movie
import pl.velvirix.lib_service.model.PromotionBlock
import pl.velvirix.lib_service.model.PromotionCategory
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponse

public class ContentApiService(
	private val contentApi: ContentApi,
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

	public suspend fun getBanners(
		bannerTypes: String,
		sort: String?,
		pageSize: Int,
		currentPage: Int,
	): ResponseResult<QueryResult<Banner>> =
		withContext(ioDispatcher) {
			// Inside withContext, this refers to the coroutine scope, so the class is named
			// explicitly to reach contentApi. pageSize and currentPage are non-null here, so both
			// pagination keys are always sent.
			val response = this@ContentApiService.contentApi.getBanners(
				bannerQueryCriteriaBannerTypes = bannerTypes,
				bannerQuerySort = sort,
				bannerQueryPaginationPageSize = pageSize,
				bannerQueryPaginationCurrentPage = currentPage,
			)
			return@withContext response.toGenericErrorCollectionResponse()
		}

	/**
	 * isConsent defaults to true, so a caller that passes only the zone and the product ids sends
	 * a request flagged as consented, with no tracking id.
	 */
	public suspend fun getContentZones(
		trackingId: String? = null,
		isConsent: Boolean = true,
		contentZone: ContentZone,
		productId: List<String>,
	): ResponseResult<ContentZoneResults> = withContext(ioDispatcher) {
		// Each request carries exactly one zone: category ids are always empty, and productId
		// becomes that zone's productId list.
		val response = this@ContentApiService.contentApi.postContentZones(
			ContentZoneRequest(
				trackingId = trackingId,
				isConsent = isConsent,
				params = listOf(
					ContentZoneParams(
						contentZone = contentZone,
						categoriesId = emptyList(),
						productId = productId,
					),
				),
			),
		)
		return@withContext response.toGenericErrorCollectionResponse()
	}

	/**
	 * Unlike the other methods here, which return non-null payloads, this result type allows a
	 * null Content.
	 */
	public suspend fun getHtmlContent(id: String): ResponseResult<Content?> =
		withContext(ioDispatcher) {
			val response = contentApi.getContent(id)
			return@withContext response.toGenericResponse()
		}

	public suspend fun getMovies(
		sort: String,
		pageSize: Int,
		currentPage: Int,
	): ResponseResult<QueryResult<Movie>> =
		withContext(ioDispatcher) {
			val response =
				this@ContentApiService.contentApi.getMovies(
					movieQuerySort = sort,
					movieQueryPaginationPageSize = pageSize,
					movieQueryPaginationCurrentPage = currentPage,
				)
			return@withContext response.toGenericErrorCollectionResponse()
		}

	public suspend fun getPromotionBlocks(
		category: PromotionCategory,
		sort: String?,
		pageSize: Int,
		currentPage: Int,
	): ResponseResult<QueryResult<PromotionBlock>> =
		withContext(ioDispatcher) {
			// The display profile is fixed to Android for every request, and the category is sent
			// as its value property.
			val response =
				this@ContentApiService.contentApi.getPromotionBlocks(
					promotionBlockCategory = category.value,
					promotionBlockDisplayProfile = "Android",
					promotionBlocksQuerySort = sort,
					bannerQueryPaginationPageSize = pageSize,
					bannerQueryPaginationCurrentPage = currentPage,
				)
			return@withContext response.toGenericErrorCollectionResponse()
		}
}
