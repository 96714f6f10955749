/*
 * One selectable option of an additional service, decoded from PascalCase JSON keys by a generated
 * Moshi adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalServiceVariant(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Price")
    val price: Price,
    @Json(name = "IsAvailable")
    val isAvailable: Boolean,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "IconUrl")
    val iconUrl: String?
)
