/*
 * Payment request naming a method type plus optional Blik, transfer or Google Pay details, each
 * nullable under a capitalised JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayRequestBody(
  @Json(name = "PaymentMethod") val paymentMethod: PaymentMethodType?,
  @Json(name = "Blik") val blik: Blik?,
  @Json(name = "TransferPayment") val transferPayment: TransferPayment?,
  @Json(name = "GooglePay") val googlePay: GooglePay?
)
