/*
 * Data model with three nullable lists stored under the JSON keys Features, OneOf and NoneOrOneOf,
 * with a generated Moshi adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendsWith(
  @Json(name = "Features")
  val features: List<AdditionFeature>?,
  @Json(name = "OneOf")
  val oneOf: List<OneOfEntry>?,
  @Json(name = "NoneOrOneOf")
  val noneOrOneOf: List<OneOfEntry>?
)
