/*
 * Moves the shipment tracking request onto the injected dispatcher, which is Dispatchers.IO unless
 * another is given. It converts the NetworkResponse into a ResponseResult through
 * toGenericErrorCollectionResponse.
 */
package pl.velvirix.lib_service.service.shipments

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ShipmentTracking
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

public class ShipmentsApiService(
    private val shipmentsApi: ShipmentsApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The waybill number is passed through unchanged as the shipment id.
     */
    public suspend fun getShipment(waybillNumber: String): ResponseResult<ShipmentTracking> =
        withContext(coroutineDispatcher) {
            shipmentsApi.getShipment(waybillNumber).toGenericErrorCollectionResponse()
        }
}
