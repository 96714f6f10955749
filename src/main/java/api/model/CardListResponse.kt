package api.model

import com.google.gson.annotations.SerializedName

/**
 * One card of the wallet; every field may be missing from the reply.
 */
data class CardListResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("isDefault") val isDefault: Boolean?,
    @SerializedName("lastFourDigits") val lastFourDigits: String?,
    @SerializedName("strongVerification") val strongVerification: Boolean?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName("isLastUsed") val isLastUsed: Boolean?
)
