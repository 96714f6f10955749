/*
 * Holds the JSON-mapped result of a gift card payment: three non-null Double amounts and three
 * nullable strings for the card number and error details, each bound to a capitalised key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutGiftCardPaymentResponse(
  @Json(name = "TransactionAmount")
  val transactionAmount: Double,
  @Json(name = "CardBalance")
  val cardBalance: Double,
  @Json(name = "CardBalanceAfterTransaction")
  val cardBalanceAfterTransaction: Double,
  @Json(name = "CardNumber")
  val cardNumber: String?,
  @Json(name = "ErrorMessage")
  val errorMessage: String?,
  @Json(name = "ErrorReferenceId")
  val errorReferenceId: String?
)
