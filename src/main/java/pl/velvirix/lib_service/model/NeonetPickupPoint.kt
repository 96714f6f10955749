/*
 * Holds one pickup point's address and labels, read from JSON objects whose keys are capitalized.
 * Every field is nullable, so a key the adapter never sees leaves its field null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeonetPickupPoint(
    @param:Json(name = "Code")
    val code: String?,
    @param:Json(name = "City")
    val city: String?,
    @param:Json(name = "Street")
    val street: String?,
    @param:Json(name = "BuildingNumber")
    val buildingNumber: String?,
    @param:Json(name = "Postcode")
    val postCode: String?,
    @param:Json(name = "LocationDescription")
    val locationDescription: String?,
    @param:Json(name = "TypeLabel")
    val typeLabel: String?
)
