/*
 * Request body carrying a merchant's choice on the terms of service, serialized by Gson;
 * merchantType defaults to MERCHANT.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TermsOfServiceRequest(
    @SerializedName("merchantNumber")
    val merchantNumber: String,
    @SerializedName("merchantType")
    val merchantType: String = "MERCHANT",
    @SerializedName("acceptTos")
    val acceptTos: Boolean
)
