/*
 * An order's gift card payment with status, total transaction value and card count, none of them
 * nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderGiftCardsPayment(
  @Json(name = "Status")
  public val status: OrderGiftCardPaymentStatus,
  @Json(name = "TransactionsValue")
  public val transactionsValue: MoneyResult,
  @Json(name = "GiftCardsCount")
  public val giftCardsCount: Int,
)
