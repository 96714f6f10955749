/*
 * Gson request body pairing a merchant number with a phone number; merchantType is MERCHANT unless
 * a caller passes another value.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class McwAccountsRequest(
    @SerializedName("merchantNumber") val merchantNumber: String,
    @SerializedName("phoneNumber") val phoneNumber: String,

    @SerializedName("merchantType") val merchantType: String = "MERCHANT"
)
