/*
 * Declares the Retrofit suspend endpoints for boxes: the box list, a widget sized by an item
 * count, the items of one box and overall statistics. Every call reports failure as an
 * ErrorCollection inside NetworkResponse.
 */
package pl.velvirix.lib_service.service.box

import pl.velvirix.lib_service.model.BoxRouletteItem
import pl.velvirix.lib_service.model.BoxStatisticsResponse
import pl.velvirix.lib_service.model.BoxWidgetResponseDTO
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.GetBoxesApiResponse
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface BoxApi {
    /**
     * The list is non-null, and Retrofit adds one x-box-item-resource-id header per element; for
     * example, two ids give two headers and an empty list gives none.
     */
    @GET("api/v3/{shop}/Box/Boxes")
    suspend fun getBoxes(
        @Header("x-box-item-resource-id") xBoxItemResourceId: List<String>,
    ): NetworkResponse<GetBoxesApiResponse, ErrorCollection>

    @GET("api/v1/{shop}/Box/WidgetV2")
    suspend fun getBoxWidget(
        @Query("itemsCount") itemsCount: Int,
    ): NetworkResponse<BoxWidgetResponseDTO, ErrorCollection>

    /**
     * boxId is an Int, and Retrofit writes it into the path as its decimal text.
     */
    @GET("api/v1/{shop}/Box/{boxId}/Items")
    suspend fun getBoxItems(
        @Path("boxId") boxId: Int,
    ): NetworkResponse<List<BoxRouletteItem>, ErrorCollection>

    @GET("api/v1/{shop}/Box/Statistics")
    suspend fun getBoxStatistics(): NetworkResponse<BoxStatisticsResponse, ErrorCollection>
}
