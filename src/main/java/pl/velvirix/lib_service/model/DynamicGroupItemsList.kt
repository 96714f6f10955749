/*
 * Holds the optional JSON "Items" array of raw dynamic group entries.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupItemsList(
        @Json(name = "Items") val items: List<RawDynamicGroupItem>?
)
