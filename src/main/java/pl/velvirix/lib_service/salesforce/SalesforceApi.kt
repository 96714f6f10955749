/*
 * A Retrofit endpoint that POSTs a JSON array of key events and returns either an empty success or
 * an ErrorCollection.
 */
package pl.velvirix.lib_service.salesforce

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.salesforce.model.KeyEvent
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SalesforceApi {

    @POST("api/Event/Salesforce")
    suspend fun sendEvents(@Body keyEvent: List<KeyEvent>): NetworkResponse<Unit, ErrorCollection>
}
