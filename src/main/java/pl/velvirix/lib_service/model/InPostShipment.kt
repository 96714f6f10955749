/*
 * Groups a pack station, its id and recipient contact details; every property defaults to null, so
 * JSON may omit any key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InPostShipment(

    @Json(name = "InPostPackStation") val inPostPackStation: InPostPackStation? = null,
    @Json(name = "PackStationId") val packStationId: String? = null,
    @Json(name = "RecipientName") val recipientName: String? = null,
    @Json(name = "Email") val email: String? = null,
    @Json(name = "PhoneNumber") val phoneNumber: String? = null

) : Serializable
