/*
 * Holds rent prices per period and a redirect URL, both required; @Json maps them to the
 * capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RentInfo(
  @Json(name = "Prices")
  public val prices: List<PeriodPrice>,
  @Json(name = "RedirectUrl")
  public val redirectUrl: String
)
