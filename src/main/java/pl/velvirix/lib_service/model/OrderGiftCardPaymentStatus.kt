/*
 * Outcomes a gift card payment can report, which Moshi matches by constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class OrderGiftCardPaymentStatus {
  Succeeded,
  Failed,
  Unknown,
}
