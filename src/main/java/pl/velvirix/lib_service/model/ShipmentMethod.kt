/*
 * Holds one shipment option read from JSON. The id is required, while the price, texts, raw cost
 * and photo may be null, and the object can go through Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShipmentMethod(
    @Json(name = "Id")
    val id: ShipmentMethodType,

    @Json(name = "Price")
    val price: Price?,

    @Json(name = "ShipmentMethodDescription")
    val shipmentMethodDescription: String?,

    @Json(name = "Name")
    val name: String?,

    @Json(name = "CostRaw")
    val costRaw: Double?,

    @Json(name = "Photo")
    val photo: Photo?
) : Serializable
