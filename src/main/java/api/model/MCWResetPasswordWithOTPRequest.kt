/*
 * Request body that completes a password reset with an SMS password and logging token;
 * merchantType defaults to MERCHANT and rememberMe to null.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordWithOtpRequest(
    @SerializedName("merchantNumber")
    val merchantNumber: String,
    @SerializedName("merchantType")
    val merchantType: String = "MERCHANT",
    @SerializedName("loggingToken")
    val loggingToken: String,
    @SerializedName("smsPassword")
    val smsPassword: String,
    @SerializedName("rememberMe")
    val rememberMe: Boolean? = null
)
