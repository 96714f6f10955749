/*
 * Wraps each BoxApi call so that it runs on the injected dispatcher, which defaults to
 * Dispatchers.IO. Each method awaits the call and converts its NetworkResponse into a
 * ResponseResult. getBoxItems and getBoxWidgetPromotions use toGenericErrorCollectionResponse and
 * declare non-null payloads. getBoxStatistics and getBoxes use toGenericResponse and declare
 * nullable ones. The class keeps no state besides its two constructor values.
 */
package pl.velvirix.lib_service.service.box

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.BoxRouletteItem
import pl.velvirix.lib_service.model.BoxStatisticsResponse
import pl.velvirix.lib_service.model.BoxWidgetResponseDTO
import pl.velvirix.lib_service.model.GetBoxesApiResponse
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponse

/**
 * Passing a different dispatcher moves every call off Dispatchers.IO, for example onto a test
 * dispatcher.
 */
class BoxApiService(
    private val boxApi: BoxApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * withContext suspends the caller until the request finishes and returns its converted result
     * on the caller's context.
     */
    suspend fun getBoxItems(boxId: Int): ResponseResult<List<BoxRouletteItem>> =
        withContext(coroutineDispatcher) {
            boxApi.getBoxItems(boxId).toGenericErrorCollectionResponse()
        }

    suspend fun getBoxStatistics(): ResponseResult<BoxStatisticsResponse?> =
        withContext(coroutineDispatcher) {
            boxApi.getBoxStatistics().toGenericResponse()
        }

    suspend fun getBoxWidgetPromotions(itemsCount: Int): ResponseResult<BoxWidgetResponseDTO> =
        withContext(coroutineDispatcher) {
            boxApi.getBoxWidget(itemsCount).toGenericErrorCollectionResponse()
        }

    /**
     * The ids are forwarded unchanged to BoxApi.getBoxes, where each id becomes one request
     * header.
     */
    suspend fun getBoxes(
        xBoxItemResourceId: List<String>,
    ): ResponseResult<GetBoxesApiResponse?> = withContext(coroutineDispatcher) {
        boxApi.getBoxes(xBoxItemResourceId).toGenericResponse()
    }
}
