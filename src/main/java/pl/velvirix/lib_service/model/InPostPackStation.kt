/*
 * Describes a parcel station read from JSON with capitalized keys, covering its address, location,
 * opening hours and payment options. It implements Serializable for Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only id is non-null, so Moshi fails on input without "Id", while every other key may be missing
 * or null. Serializing an instance with a non-null geoLocation also requires GeoLocation to be
 * Serializable.
 */
@JsonClass(generateAdapter = true)
data class InPostPackStation(
    @Json(name = "BuildingNumber")
    val buildingNumber: String?,
    @Json(name = "City")
    val city: String?,
    @Json(name = "GeoLocation")
    val geoLocation: GeoLocation?,
    @Json(name = "Id")
    val id: String,
    @Json(name = "IsActive")
    val isActive: Boolean?,
    @Json(name = "IsCardPayment")
    val isCardPayment: Boolean?,
    @Json(name = "IsCashPayment")
    val isCashPayment: Boolean?,
    @Json(name = "LocationDescription")
    val locationDescription: String?,
    @Json(name = "OperatingHours")
    val operatingHours: String?,
    @Json(name = "PaymentDescription")
    val paymentDescription: String?,
    @Json(name = "PaymentType")
    val paymentType: String?,
    @Json(name = "PostCode")
    val postCode: String?,
    @Json(name = "Province")
    val province: String?,
    @Json(name = "Street")
    val street: String?,
    @Json(name = "TypeLabel")
    val typeLabel: String?
) : Serializable
