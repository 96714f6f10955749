package api.model

import com.google.gson.annotations.SerializedName

/**
 * With merchantType defaulted before it, refreshToken must be passed as a named argument.
 */
data class McwRefreshTokenRequest(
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
     * Ключ обновления токена авторизации
     */
    @SerializedName("refreshToken") val refreshToken: String,
)
