/*
 * Retrofit interface that fetches tracking data for one shipment by GET. It returns
 * ShipmentTracking or an ErrorCollection inside a NetworkResponse.
 */
package pl.velvirix.lib_service.service.shipments

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.ShipmentTracking
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path

public interface ShipmentsApi {

    /**
     * The waybill number fills the {id} path segment.
     */
    @GET("api/v1/{shop}/Shipments/{id}")
    public suspend fun getShipment(@Path("id") waybillNumber: String):
            NetworkResponse<ShipmentTracking, ErrorCollection>
}
