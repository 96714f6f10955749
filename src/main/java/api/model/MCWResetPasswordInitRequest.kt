/*
 * Request body for starting a password reset, serialized by Gson; merchantType defaults to
 * MERCHANT.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordInitRequest(
    @SerializedName("merchantNumber")
    val merchantNumber: String,
    @SerializedName("merchantType")
    val merchantType: String = "MERCHANT",
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
