package api.model

import json.JsonName

/**
 * Both numbers are required; merchantType is sent as "MERCHANT" unless overridden.
 */
data class MCWAccountsRequest(
    @JsonName("merchantNumber") val merchantNumber: String,
    @JsonName("phoneNumber") val phoneNumber: String,

    @JsonName("merchantType") val merchantType: String = "MERCHANT"
)
