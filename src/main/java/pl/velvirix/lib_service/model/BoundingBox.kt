/*
 * Holds a latitude, longitude and integer type, keyed by those names in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoundingBox(
    val latitude: Double,
    val longitude: Double,
    val type: Int
)
