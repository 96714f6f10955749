/*
 * Gson request body carrying a card number and expiry, sent under the JSON keys cardNo and
 * expDate, with merchant identity.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class McwAddCardRequest(
    @SerializedName("merchantNumber") val merchantNumber: String,
    @SerializedName("merchantType") val merchantType: String = "MERCHANT",

    @SerializedName("cardNo") val cardNumber: String,
    @SerializedName("expDate") val expirationDate: String
)
