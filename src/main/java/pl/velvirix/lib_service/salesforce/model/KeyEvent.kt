/*
 * Groups a Key, an Event and an integer shopId; all three are required in JSON.
 */
package pl.velvirix.lib_service.salesforce.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyEvent(
    @Json(name = "keys") val keys: Key,
    @Json(name = "values") val values: Event,
    @Json(name = "shopId") val shopId: Int
)
