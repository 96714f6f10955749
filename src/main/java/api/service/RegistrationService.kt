package api.service

import api.model.McwRegistrationInitRequest
import api.model.McwRegistrationRequest
import api.model.RegistrationResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationService {

    @POST("registration")
    fun register(@Body registrationRequest: McwRegistrationRequest): Single<RegistrationResult>

    /**
     * Sends the SMS code for registration.
     */
    @POST("registration_init")
    fun initRegistration(@Body registrationInitRequest: McwRegistrationInitRequest): Single<Unit>
}
