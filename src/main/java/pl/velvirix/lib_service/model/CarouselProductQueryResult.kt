/*
 * Wraps the list of carousel product entries found under the "Items" key, which must be present.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselProductQueryResult(
    @Json(name = "Items") val items: List<CarouselProductQueryItem>
)
