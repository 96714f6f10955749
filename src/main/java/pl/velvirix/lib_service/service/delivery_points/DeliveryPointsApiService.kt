/*
 * Adapts DeliveryPointsApi for callers. Each call runs on the injected dispatcher, Dispatchers.IO
 * by default, and its NetworkResponse is converted to ResponseResult. For searches, typed lists
 * are first turned into JSON text with the shared Moshi instance, then placed in query parameters.
 */
package pl.velvirix.lib_service.service.delivery_points

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.BoundingBox
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult
import pl.velvirix.lib_service.model.PackageDimensions
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class DeliveryPointsApiService(
    private val deliveryPointsApi: DeliveryPointsApi,
    private val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getDeliveryPoint(
        packStationId: String, provider: String
    ): ResponseResult<DeliveryPointDetails> = withContext(ioDispatcher) {
        // The single-point lookup needs no conversion, so its arguments go straight through.
        deliveryPointsApi.getDeliveryPoint(packStationId, provider)
            .toGenericErrorCollectionResponse()
    }

    suspend fun getDeliveryPoints(
        boundingBoxes: List<BoundingBox>,
        pageSize: Int,
        currentPage: Int? = null,
        provider: String,
        pickupPointTypes: List<String>? = null,
        packageDimensions: List<PackageDimensions>? = null
    ): ResponseResult<DeliveryPointQueryResult> =
        withContext(ioDispatcher) {
            // List parameters are sent as JSON strings in the query
            deliveryPointsApi.deliveryPointsGet(
                boundingBoxes = moshi.adapter(List::class.java).toJson(boundingBoxes).toString(),
                pageSize = pageSize,
                currentPage = currentPage,
                pickupPointTypes = pickupPointTypes?.let {
                    // A null pickupPointTypes stays null, so the parameter is left out, while an
                    // empty list is still sent as []; for example, listOf("A", "B") becomes
                    // ["A","B"].
                    moshi.adapter(List::class.java).toJson(it).toString()
                },
                provider = provider,
                packageDimensions = packageDimensions?.let {
                    // This is the same conversion as above; the raw List adapter uses the adapter
                    // Moshi resolves for each element's runtime class.
                    moshi.adapter(List::class.java).toJson(it).toString()
                }
            ).toGenericErrorCollectionResponse()

        }

}
