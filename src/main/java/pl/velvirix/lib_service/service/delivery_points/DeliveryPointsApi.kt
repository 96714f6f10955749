/*
 * Declares two delivery-point endpoints: a paged search over bounding boxes and a lookup of one
 * point by id, both reporting errors as ErrorCollection.
 */
package pl.velvirix.lib_service.service.delivery_points

import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryPointsApi {

    /**
     * Retrofit leaves null query parameters out of the URL, so only the non-null boundingBoxes and
     * provider are sent every time.
     */
    @GET("api/v2/{shop}/DeliveryPoints")
    suspend fun deliveryPointsGet(
        @Query("boundingBoxes") boundingBoxes: String,
        @Query("pagination.pageSize") pageSize: Int?,
        @Query("pagination.currentPage") currentPage: Int?,
        @Query("PickupPointTypes") pickupPointTypes: String? = null,
        @Query("provider") provider: String,
        @Query("PackageDimensions") packageDimensions: String? = null
    ): NetworkResponse<DeliveryPointQueryResult, ErrorCollection>

    /**
     * The id fills the path segment, and provider goes into the query.
     */
    @GET("api/v2/{shop}/DeliveryPoints/{id}")
    suspend fun getDeliveryPoint(
        @Path("id") packStationId: String,
        @Query("provider") provider: String,
    ): NetworkResponse<DeliveryPointDetails, ErrorCollection>

}
