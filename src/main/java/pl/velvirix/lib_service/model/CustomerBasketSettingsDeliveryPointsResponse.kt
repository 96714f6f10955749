/*
 * Holds one delivery point from the basket settings, with each property bound to a PascalCase JSON
 * key; only locationDescription and typeLabel are nullable, so every other key must be present and
 * non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Moshi finds the companion adapter class by this type's name plus JsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CustomerBasketSettingsDeliveryPointsResponse(
    @Json(name = "Code")
    val code: String,

    @Json(name = "Provider")
    val provider: Int,

    @Json(name = "IsActive")
    val isActive: Boolean,

    @Json(name = "Street")
    val street: String,

    @Json(name = "BuildingNumber")
    val buildingNumber: String,

    @Json(name = "City")
    val city: String,

    @Json(name = "PostCode")
    val postCode: String,

    @Json(name = "LocationDescription")
    val locationDescription: String?,

    @Json(name = "LastUsedDate")
    val lastUsedDate: Instant,

    @Json(name = "TypeLabel")
    val typeLabel: String?,
)
