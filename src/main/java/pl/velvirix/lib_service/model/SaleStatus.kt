/*
 * Three sale states, read and written by their constant names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = false
)
enum class SaleStatus {
  Buyable,
  Bought,
  SoldOut
}
