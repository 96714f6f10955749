/*
 * Request body holding a tracking id, a consent flag that defaults to true, and the zone
 * parameters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ContentZoneRequest(
  @Json(name = "TrackingId")
  val trackingId: String?,

  @Json(name = "IsConsent")
  val isConsent: Boolean = true,

  @Json(name = "ContentZoneParams")
  val params: List<ContentZoneParams>
)
