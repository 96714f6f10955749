package api.service

import api.model.McwResetPasswordCompleteRequest
import api.model.RegistrationResult
import api.model.ResetPasswordInitRequest
import api.model.ResetPasswordInitResponse
import api.model.ResetPasswordWithOtpRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionService {

    @POST("reset_password_by_otp")
    fun resetPasswordWithOtp(@Body resetPasswordWithOTPRequest: ResetPasswordWithOtpRequest): Single<RegistrationResult>

    /**
     * Sends the SMS code for the OTP login.
     */
    @POST("reset_password_by_otp_init")
    fun initResetPassword(@Body resetPasswordInitRequest: ResetPasswordInitRequest): Single<ResetPasswordInitResponse>

    @POST("reset_password_complete")
    fun completeResetPassword(@Body resetPasswordCompleteRequest: McwResetPasswordCompleteRequest): Single<RegistrationResult>
}
