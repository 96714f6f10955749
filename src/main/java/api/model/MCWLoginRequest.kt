/*
 * Gson request body carrying merchant identity plus login and password credentials.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * rememberMe has no default, so every caller must supply it, even as null.
 */
data class McwLoginRequest(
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
     * логин
     */
    val login: String,

    /**
     * Пароль
     */
    val password: String,

    @SerializedName("rememberMe") val rememberMe: Boolean?
)
