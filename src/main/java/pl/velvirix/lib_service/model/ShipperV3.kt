package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ShipperV3(
    @Json(name = "Code") val code: ShipperCode,
    @Json(name = "Price") val price: Double
)
