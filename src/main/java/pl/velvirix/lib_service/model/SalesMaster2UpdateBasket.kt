/*
 * Pair of basket tokens, new and old, both required strings.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class SalesMaster2UpdateBasket(
  val newBasketToken: String,
  val oldBasketToken: String
)
