/*
 * Holds an optional recipient name, email and phone number, each defaulting to null; Serializable
 * allows Java serialization of instances.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EmailShipment(
    @Json(name = "RecipientName") val recipientName: String? = null,
    @Json(name = "Email") val email: String? = null,
    @Json(name = "PhoneNumber") val phoneNumber: String? = null,
) : Serializable
