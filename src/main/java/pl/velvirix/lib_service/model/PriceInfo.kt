/*
 * Price display data: a required current price and visibility flag, plus previous and minimum
 * prices that may be null. Like Price, it is Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PriceInfo(
  @Json(name = "Price") val price: Double,
  @Json(name = "OldPrice") val oldPrice: Double?,
  @Json(name = "IsPriceVisible") val isPriceVisible: Boolean,
  @Json(name = "MinPrice") val minPrice: Double?,
) : Serializable
