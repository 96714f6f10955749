package api.model

import com.google.gson.annotations.SerializedName

/**
 * With merchantType defaulted before it, phoneNumber must be passed as a named argument.
 */
data class McwRegistrationInitRequest(
    /**
     * Номер мерчанта
     */
    @SerializedName("merchantNumber") val merchantNumber: String,

    /**
     * Тип мерчанта
     * Default: MERCHANT
     */
    @SerializedName("merchantType") val merchantType: String = "MERCHANT",

    /**
     * Номер телефона мерчанта
     */
    @SerializedName("phoneNumber") val phoneNumber: String,
)
