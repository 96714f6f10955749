package api.model

import json.JsonName

/**
 * Amount is a string, so its decimal format is the caller's; merchantType defaults to MERCHANT.
 */
data class MCWInitPaymentRequest(
    /**
     * Номер мерчанта
     */
    @JsonName("merchantNumber") val merchantNumber: String,

    /**
     * Сумма транзакции
     */
    val amount: String,


    val currency: String,

    /**
     * Внешний идентификатор мерчанта
     */
    @JsonName("externalMerchant") val externalMerchant: String,

    /**
     * Тип мерчанта
     * Default: MERCHANT
     */
    @JsonName("merchantType") val merchantType: String = "MERCHANT"
)
