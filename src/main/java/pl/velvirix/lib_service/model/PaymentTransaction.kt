/*
 * A transaction result read from JSON: a required status plus an optional pay-by-link URL,
 * provider, transaction number and error message, with Serializable support for Java
 * serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentTransaction(
    @Json(name = "Status") val status: TransactionStatus,
    @Json(name = "PayByLinkUrl") val payByLinkUrl: String?,
    @Json(name = "Provider") val provider: TransactionProvider?,
    @Json(name = "TransactionNumber") val transactionNumber: String?,
    @Json(name = "ErrorMessage") val errorMessage: String?
) : Serializable
