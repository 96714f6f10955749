package api.model

import json.JsonName

/**
 * With merchantType defaulted before it, refreshToken must be passed as a named argument.
 */
data class MCWRefreshTokenRequest(
    /**
     * Номер мерчанта
     */
    @JsonName("merchantNumber") val merchantNumber: String,

    /**
     * Тип мерчанта
     * Default: MERCHANT
     */
    @JsonName("merchantType") val merchantType: String = "MERCHANT",

    /**
     * Ключ обновления токена авторизации
     */
    @JsonName("refreshToken") val refreshToken: String,
)
