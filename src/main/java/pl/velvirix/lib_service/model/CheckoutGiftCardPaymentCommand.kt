/*
 * Carries an optional list of access token strings under the JSON key AccessTokens.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutGiftCardPaymentCommand(
  @Json(name = "AccessTokens")
  val accessTokens: List<String>?
)
