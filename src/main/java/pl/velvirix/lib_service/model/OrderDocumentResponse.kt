package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A document attached to an order.
 */
@JsonClass(generateAdapter = true)
public data class OrderDocumentResponse(
  @Json(name = "Type")
  public val type: String?,
  @Json(name = "Name")
  public val name: String?,
  @Json(name = "Url")
  public val url: String?,
)
