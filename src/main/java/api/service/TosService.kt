package api.service

import api.model.TermsOfServiceRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TosService {

    /**
     * Records the user's answer to changed terms of service.
     */
    @POST("terms_of_service")
    fun fetchTos(@Body tosRequest: TermsOfServiceRequest): Single<Unit>
}
