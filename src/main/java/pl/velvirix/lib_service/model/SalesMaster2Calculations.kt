/*
 * Basket token plus link code and link; all three are required strings.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class SalesMaster2Calculations(
  val basketToken: String,
  val linkCode: String,
  val link: String
)
