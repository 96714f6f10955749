package api.model

import json.JsonName

/**
 * rememberMe has no default and may be null, so it must always be passed explicitly.
 */
data class MCWLoginRequest(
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
     * логин
     */
    val login: String,

    /**
     * Пароль
     */
    val password: String,

    @JsonName("rememberMe") val rememberMe: Boolean?
)
