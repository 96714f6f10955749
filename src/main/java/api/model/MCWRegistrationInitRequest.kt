package api.model

import json.JsonName

/**
 * With merchantType defaulted before it, phoneNumber must be passed as a named argument.
 */
data class MCWRegistrationInitRequest(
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
     * Номер телефона мерчанта
     */
    @JsonName("phoneNumber") val phoneNumber: String,
)
