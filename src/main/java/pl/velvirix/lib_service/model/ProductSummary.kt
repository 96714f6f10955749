/*
 * Holds the short form of a product, read from the keys Id, Name, MainPhoto and Producer; every
 * property may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSummary(
    @Json(name = "Id") val id: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "MainPhoto") val mainPhoto: Photo?,
    @Json(name = "Producer") val producer: ProducerHeader?
)
