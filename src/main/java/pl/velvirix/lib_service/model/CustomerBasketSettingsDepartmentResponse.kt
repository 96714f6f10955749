/*
 * Holds one basket-settings department, bound to PascalCase JSON keys; no property is nullable,
 * and opening hours come both as plain strings and as OpenHoursStructured entries.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * With generateAdapter true, Moshi expects a generated adapter class for this type.
 */
@JsonClass(generateAdapter = true)
data class CustomerBasketSettingsDepartmentResponse(
    @Json(name = "Id")
    val id: Int,

    @Json(name = "Name")
    val name: String,

    @Json(name = "IsActive")
    val isActive: Boolean,

    @Json(name = "Address")
    val address: String,

    @Json(name = "City")
    val city: String,

    @Json(name = "PostCode")
    val postCode: String,

    @Json(name = "OpenHours")
    val openHours: List<String>,

    @Json(name = "OpenHoursStructured")
    @Suppress("unused")
    val openHoursStructured: List<OpenHoursStructured>,

    @Json(name = "LastUsedDate")
    val lastUsedDate: Instant,
)
