/*
 * Declares the Retrofit HTTP contract for creating, deleting and replacing invoice and shipment
 * profiles under an account. Each call is a suspend function whose NetworkResponse holds either
 * the success body or an ErrorCollection.
 */
package pl.velvirix.lib_service.service.account_profile

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.UpdateInvoiceProfile
import pl.velvirix.lib_service.model.UpdateShipmentProfile

import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountProfileApi {

    /**
     * Creating returns a String body, while the delete and update calls below return Unit.
     */
    @POST("/api/v1/{shop}/Account/Profiles/Invoices")
    suspend fun addInvoice(@Body invoice: UpdateInvoiceProfile): NetworkResponse<String, ErrorCollection>

    @POST("/api/v1/{shop}/Account/Profiles/Shipments")
    suspend fun addShipment(@Body shipment: UpdateShipmentProfile): NetworkResponse<String, ErrorCollection>

    /**
     * Retrofit puts the id argument into the {id} segment of the URL.
     */
    @DELETE("/api/v1/{shop}/Account/Profiles/Invoices/{id}")
    suspend fun removeInvoice(@Path("id") id: String): NetworkResponse<Unit, ErrorCollection>

    @DELETE("/api/v1/{shop}/Account/Profiles/Shipments/{id}")
    suspend fun removeShipment(@Path("id") id: String): NetworkResponse<Unit, ErrorCollection>

    /**
     * PUT sends the whole profile body for the profile named by id.
     */
    @PUT("/api/v1/{shop}/Account/Profiles/Invoices/{id}")
    suspend fun updateInvoice(@Path("id") id: String, @Body invoice: UpdateInvoiceProfile): NetworkResponse<Unit, ErrorCollection>

    @PUT("/api/v1/{shop}/Account/Profiles/Shipments/{id}")
    suspend fun updateShipment(@Path("id") id: String, @Body shipment: UpdateShipmentProfile): NetworkResponse<Unit, ErrorCollection>
}
