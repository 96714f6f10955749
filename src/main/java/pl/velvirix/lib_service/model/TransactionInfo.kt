/*
 * Carries the currency code of a transaction, which may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionInfo(
    @Json(name = "CurrencyCode")
    val currencyCode: String?
)
