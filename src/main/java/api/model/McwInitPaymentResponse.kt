package api.model

import com.google.gson.annotations.SerializedName
import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus

data class McwInitPaymentResponse(
    @SerializedName("status") val status: MCWPaymentStatus?
)
