package api.model

import com.google.gson.annotations.SerializedName

/**
 * rememberMe is required and non-null here, unlike login; the token and SMS password are both
 * needed.
 */
data class McwResetPasswordCompleteRequest(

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
     * Токен сброса пароля
     */
    @SerializedName("resetPasswordToken") val resetPasswordToken: String,

    /**
     * Пароль из SMS для сброса пароля
     */
    @SerializedName("smsPassword") val smsPassword: String,

    /**
     * Новый пароль
     */
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("rememberMe") val rememberMe: Boolean,
)
