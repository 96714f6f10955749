/*
 * Holds one page of DeliveryPoint items, null when absent, with total count, total pages and page
 * number.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPointQueryResult(
  @Json(name = "Items")
  val items: List<DeliveryPoint>? = null,
  @Json(name = "TotalCount")
  val totalCount: Int,
  @Json(name = "TotalPages")
  val totalPages: Int,
  @Json(name = "Page")
  val page: Int
)
