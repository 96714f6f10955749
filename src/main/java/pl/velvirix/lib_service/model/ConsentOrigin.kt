/*
 * Lists consent origins. Four constants map to fixed JSON strings, while Unknown, which has no
 * annotation, is written under its own name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConsentOrigin {
  @Json(name = "nw_xkom_home_page") HomePage,
  @Json(name = "nw_xkom_unbox") UnBox,
  @Json(name = "nw_xkom_registration") Registration,
  @Json(name = "nw_xkom_client_panel") ClientPanel,
  Unknown
}
