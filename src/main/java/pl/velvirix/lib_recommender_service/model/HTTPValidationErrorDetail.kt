/*
 * One validation problem: a location as a string list, a message and a type.
 */
package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HTTPValidationErrorDetail(
  public val loc: List<String>,
  public val msg: String,
  public val type: String,
)
