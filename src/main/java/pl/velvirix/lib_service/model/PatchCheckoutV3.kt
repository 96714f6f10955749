/*
 * Patch payload wrapping checkout update parameters under the JSON key Params.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchCheckoutV3(
  @Json(name = "Params") val params: UpdateCheckoutParams
)
