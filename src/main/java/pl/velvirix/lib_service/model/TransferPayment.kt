/*
 * Carries the bank channel chosen for a transfer payment, which may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferPayment(
        @Json(name = "BankChannel")
        val bankChannelCode: BankChannelCode?
)
