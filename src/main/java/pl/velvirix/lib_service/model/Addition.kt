/*
 * Moshi model for an addition. Every property is nullable, so each JSON key may be absent or null,
 * and the ExtendsWith key maps to the extendsWidth list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Addition(
    @Json(name = "Title")
    val title: String?,
    @Json(name = "SubTitle")
    val subtitle: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "TotalPriceDescription")
    val totalPriceDescription: String?,
    @Json(name = "RegulationsText")
    val regulationsText: String?,
    @Json(name = "Tooltip")
    val tooltip: String?,
    @Json(name = "RegulationsUrl")
    val regulationsUrl: String?,
    @Json(name = "ExtendsWith")
    val extendsWidth: List<ExtendsWith>?,
)
