/*
 * Wraps the list of box widget promotions found under the JSON key "Items".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxWidgetResponseDTO(
    @Json(name = "Items")
    val items: List<BoxWidgetPromotion>
)
