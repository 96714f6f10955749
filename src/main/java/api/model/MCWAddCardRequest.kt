package api.model

import json.JsonName

/**
 * Card fields go out as cardNo and expDate; name them after defaulted merchantType.
 */
data class MCWAddCardRequest(
    @JsonName("merchantNumber") val merchantNumber: String,
    @JsonName("merchantType") val merchantType: String = "MERCHANT",

    @JsonName("cardNo") val cardNumber: String,
    @JsonName("expDate") val expirationDate: String
)
