package api.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to the OTP login init request; the token goes back with the SMS code.
 */
data class ResetPasswordInitResponse(
    @SerializedName("loggingToken") val loggingToken: String?
)
