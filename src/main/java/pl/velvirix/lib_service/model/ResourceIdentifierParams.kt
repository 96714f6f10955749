/*
 * Carries a single required identifier, read from and written to the JSON key Id.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ResourceIdentifierParams(
  @Json(name = "Id")
  public val id: String
)
