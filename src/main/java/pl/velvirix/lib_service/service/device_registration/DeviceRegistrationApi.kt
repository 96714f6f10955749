/*
 * Declares the Retrofit endpoint that posts a device registration update and returns the resulting
 * registration.
 */
package pl.velvirix.lib_service.service.device_registration

import pl.velvirix.lib_service.model.DeviceRegistration
import pl.velvirix.lib_service.model.DeviceRegistrationUpdate
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceRegistrationApi {

    /**
     * The update model is serialized as the request body by the configured converter.
     */
    @POST("api/v1/{shop}/DeviceRegistrations")
    suspend fun createOrUpdateRegistration(
        @Body model: DeviceRegistrationUpdate
    ): NetworkResponse<DeviceRegistration, ErrorCollection>

}
