/*
 * Declares the same-day delivery check for a postcode; success carries Unit, and the Boolean sits
 * in NetworkResponse's second type parameter.
 */
package pl.velvirix.lib_service.service.delivery

import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface DeliveryApi {
    @GET("api/v1/{shop}/Delivery/CheckPostCodeSameDayDelivery/{postcode}")
    suspend fun checkPostCodeSameDayDelivery(
        @Path("postcode") postCode: String
    ): NetworkResponse<Unit, Boolean>

}
