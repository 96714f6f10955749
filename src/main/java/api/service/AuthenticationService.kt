package api.service

import api.model.LoginResponse
import api.model.McwLoginRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationService {

    @POST("login")
    fun login(@Body loginRequest: McwLoginRequest): Single<LoginResponse>
}
