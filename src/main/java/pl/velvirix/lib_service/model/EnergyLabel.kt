/*
 * Holds an energy class plus image and product info sheet links; all three are required, non-null
 * JSON strings.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyLabel(
    @Json(name = "EnergyClass") val energyClass: String,
    @Json(name = "ImageLink") val imageUrl: String,
    @Json(name = "ProductInfoSheetLink") val infoSheetUrl: String,
)
