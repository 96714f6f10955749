package api.model

import com.google.gson.annotations.SerializedName

data class AddCardResponse(
    @SerializedName("cardId") val cardId: Long
)
