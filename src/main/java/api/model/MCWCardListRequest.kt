package api.model

import json.JsonName

/**
 * Only the merchant number is needed; merchantType defaults to "MERCHANT".
 */
data class MCWCardListRequest(
    @JsonName("merchantNumber") val merchantNumber: String,
    @JsonName("merchantType") val merchantType: String = "MERCHANT"
)
