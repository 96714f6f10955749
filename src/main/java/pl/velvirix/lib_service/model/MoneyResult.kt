/*
 * Holds an amount and a currency string, both non-null, under the Amount and Currency keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoneyResult(
  @Json(name = "Amount")
  val amount: Double,
  @Json(name = "Currency")
  val currency: String
)
