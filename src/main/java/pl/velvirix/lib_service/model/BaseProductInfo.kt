/*
 * Holds a product's id, name, optional main photo, web URL, price and producer, which Moshi maps
 * from keys such as "Id" and "WebUrl" through a generated adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseProductInfo(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "MainPhoto") val mainPhoto: Photo?,
    @Json(name = "WebUrl") val webUrl: String,
    @Json(name = "Price") val price: Double,
    @Json(name = "Producer") val producer: ProducerHeader
)
