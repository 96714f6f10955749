package api.model

import json.JsonName

/**
 * rememberMe is required and non-null here, unlike login; the token and SMS password are both
 * needed.
 */
data class MCWResetPasswordCompleteRequest(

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
     * Токен сброса пароля
     */
    @JsonName("resetPasswordToken") val resetPasswordToken: String,

    /**
     * Пароль из SMS для сброса пароля
     */
    @JsonName("smsPassword") val smsPassword: String,

    /**
     * Новый пароль
     */
    @JsonName("newPassword") val newPassword: String,
    @JsonName("rememberMe") val rememberMe: Boolean,
)
