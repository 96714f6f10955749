/*
 * Exposes the password-reset calls of SessionService: starting a reset, resetting with an OTP and
 * completing a reset. Each method forwards its request object to the service and returns the
 * result unchanged. The class keeps no state and enforces no order between the calls.
 */
package app.api

import api.model.McwResetPasswordCompleteRequest
import api.model.ResetPasswordInitRequest
import api.model.ResetPasswordWithOtpRequest
import api.service.SessionService

class SessionApi(
    private val sessionService: SessionService,
) {

    fun resetPasswordWithOtp(
        resetPasswordWithOTPRequest: ResetPasswordWithOtpRequest
    ) = sessionService.resetPasswordWithOtp(resetPasswordWithOTPRequest)

    fun initResetPassword(
        resetPasswordInitRequest: ResetPasswordInitRequest
    ) = sessionService.initResetPassword(resetPasswordInitRequest)

    fun completeResetPassword(
        resetPasswordCompleteRequest: McwResetPasswordCompleteRequest
    ) = sessionService.completeResetPassword(resetPasswordCompleteRequest)
}
