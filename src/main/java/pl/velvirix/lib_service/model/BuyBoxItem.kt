/*
 * Moshi model of one buy-box entry: its type tag plus a string-to-string property map.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyBoxItem(
    @Json(name = "Type")
    val buyboxItemType: BuyBoxItemType,
    @Json(name = "Props")
    val props: Map<String, String>,
)
