package api.model

import com.google.gson.annotations.SerializedName

/**
 * Terms acceptance defaults to false, so callers must set acceptTos explicitly. The marketing and
 * rememberMe flags default to false but also accept null; password and gender default to null.
 */
data class McwRegistrationRequest(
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
     * Имя пользователя
     */
    @SerializedName("firstName") val firstName: String,

    /**
     * Фамилия пользователя
     */
    @SerializedName("lastName") val lastName: String,
    val phone: String,
    val email: String,

    /**
     * Признак, указывающий, что пользователь принял условия использования
     */
    @SerializedName("acceptTos") val acceptTos: Boolean = false,

    /**
     * Проверочный код из SMS
     */
    @SerializedName("smsCode") val smsCode: String,
    val password: String? = null,
    val gender: String? = null,
    @SerializedName("acceptMarketing") val acceptMarketing: Boolean? = false,
    @SerializedName("acceptMarketingReceiving") val acceptMarketingReceiving: Boolean? = false,
    @SerializedName("rememberMe") val rememberMe: Boolean? = false
)
