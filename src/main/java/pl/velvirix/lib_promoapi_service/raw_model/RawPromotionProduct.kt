/*
 * Holds one promoted product as read from JSON. Properties without @Json use their own names as
 * JSON keys, prices are BigDecimal, and only previousPriceValue, omnibusPriceValue and
 * promotionType may be null.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RawPromotionProduct(
  val idValue: Int,
  val nameValue: String,
  val categoryValue: String,
  val photoValue: String,
  @Json(name = "rate_five_points") val rate: Float,
  @Json(name = "rate_count") val rateCount: Int,
  val featuresValue: List<Map<String, String>>,
  val priceValue: BigDecimal,
  @Json(name = "previous_price") val previousPriceValue: BigDecimal?,
  @Json(name = "omnibus_price") val omnibusPriceValue: BigDecimal?,
  @Json(name = "filter_values")
  val filterValuesValue: List<String>,
  val popularityValue: Int,
  val markValue: String,
  @Json(name = "promotion_type") val promotionType: Int?,
)
