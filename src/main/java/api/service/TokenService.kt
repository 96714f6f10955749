package api.service

import api.model.LoginResponse
import api.model.McwRefreshTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {

    /**
     * Called synchronously from TokenRefreshInterceptor.
     */
    @POST("refresh_token")
    fun refreshToken(@Body refreshTokenRequest: McwRefreshTokenRequest): Call<LoginResponse>
}
