/*
 * Enum of validation kinds; with no generated adapter, Moshi maps each constant by its name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BasketItemValidationType {
  Box
}
