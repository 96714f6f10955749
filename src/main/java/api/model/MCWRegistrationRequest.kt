package api.model

import json.JsonName

/**
 * Terms acceptance defaults to false, so callers must set acceptTos explicitly. The marketing and
 * rememberMe flags default to false but also accept null; password and gender default to null.
 */
data class MCWRegistrationRequest(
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
     * Имя пользователя
     */
    @JsonName("firstName") val firstName: String,

    /**
     * Фамилия пользователя
     */
    @JsonName("lastName") val lastName: String,
    val phone: String,
    val email: String,

    /**
     * Признак, указывающий, что пользователь принял условия использования
     */
    @JsonName("acceptTos") val acceptTos: Boolean = false,

    /**
     * Проверочный код из SMS
     */
    @JsonName("smsCode") val smsCode: String,
    val password: String? = null,
    val gender: String? = null,
    @JsonName("acceptMarketing") val acceptMarketing: Boolean? = false,
    @JsonName("acceptMarketingReceiving") val acceptMarketingReceiving: Boolean? = false,
    @JsonName("rememberMe") val rememberMe: Boolean? = false
)
