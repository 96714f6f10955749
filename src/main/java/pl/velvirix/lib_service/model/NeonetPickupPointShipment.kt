/*
 * Describes a shipment to a pickup point: an optional store plus a code and recipient contact
 * details, all four of which are required non-null strings.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeonetPickupPointShipment(
    @param:Json(name = "Store")
    val store: NeonetPickupPoint?,
    @param:Json(name = "Code")
    val code: String,
    @param:Json(name = "RecipientName")
    val recipientName: String,
    @param:Json(name = "Email")
    val email: String,
    @param:Json(name = "PhoneNumber")
    val phoneNumber: String
)
