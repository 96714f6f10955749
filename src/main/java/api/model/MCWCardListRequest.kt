/*
 * Gson request body naming only the merchant; merchantType is MERCHANT unless a caller overrides
 * it.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class McwCardListRequest(
    @SerializedName("merchantNumber") val merchantNumber: String,
    @SerializedName("merchantType") val merchantType: String = "MERCHANT"
)
