/*
 * Carries the FirstPay flag and an optional FirstPayMethod of type InstallmentFirstPayType, mapped
 * to JSON by a generated Moshi adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInstallmentPaymentCommand(
  @Json(name = "FirstPay")
  val firstPay: Boolean,
  @Json(name = "FirstPayMethod")
  val firstPayMethod: InstallmentFirstPayType?
)
