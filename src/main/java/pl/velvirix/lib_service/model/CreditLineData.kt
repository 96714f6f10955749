/*
 * Holds four required values for JSON mapping: an integer id, a payment method type, a title and a
 * free-installment flag.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLineData(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,
    @Json(name = "Title")
    val title: String,
    @Json(name = "FreeInstallment")
    val freeInstallment: Boolean
)
