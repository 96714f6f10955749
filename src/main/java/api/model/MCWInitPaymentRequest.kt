package api.model

import com.google.gson.annotations.SerializedName

/**
 * Amount is a string, so its decimal format is the caller's; merchantType defaults to MERCHANT.
 */
data class McwInitPaymentRequest(
    /**
     * Номер мерчанта
     */
    @SerializedName("merchantNumber") val merchantNumber: String,

    /**
     * Сумма транзакции
     */
    val amount: String,


    val currency: String,

    /**
     * Внешний идентификатор мерчанта
     */
    @SerializedName("externalMerchant") val externalMerchant: String,

    /**
     * Тип мерчанта
     * Default: MERCHANT
     */
    @SerializedName("merchantType") val merchantType: String = "MERCHANT"
)
