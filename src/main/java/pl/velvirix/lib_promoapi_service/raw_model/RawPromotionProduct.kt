package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Prices use BigDecimal to avoid binary rounding; previous_price, omnibus_price and promotion_type
 * may be null, and rate is read from rate_five_points.
 */
@JsonClass(generateAdapter = true)
data class RawPromotionProduct(
  val id: Int,
  val name: String,
  val category: String,
  val photo: String,
  @Json(name = "rate_five_points") val rate: Float,
  @Json(name = "rate_count") val rateCount: Int,
  val features: List<Map<String, String>>,
  val price: BigDecimal,
  @Json(name = "previous_price") val previousPrice: BigDecimal?,
  @Json(name = "omnibus_price") val omnibusPrice: BigDecimal?,
  @Json(name = "filter_values")
  val filterValues: List<String>,
  val popularity: Int,
  val mark: String,
  @Json(name = "promotion_type") val promotionType: Int?,
)
