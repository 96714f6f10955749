/*
 * Holds a courier shipment's address and contact fields. Each one is nullable and defaults to
 * null, so an instance can be built from any subset of arguments. It implements
 * java.io.Serializable so it can go through Java object serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CourierShipment(
    @Json(name = "Lines")
    val lines: List<String>? = null,

    @Json(name = "Country")
    val country: String? = null,

    @Json(name = "City")
    val city: String? = null,

    @Json(name = "PostCode")
    val postCode: String? = null,

    @Json(name = "RecipientName")
    val recipientName: String? = null,

    @Json(name = "Email")
    val email: String? = null,

    @Json(name = "PhoneNumber")
    val phoneNumber: String? = null
): Serializable
