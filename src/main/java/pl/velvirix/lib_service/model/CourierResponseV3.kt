/*
 * Courier delivery details in which every field may be null: a list of delivery-range instants, a
 * ShipperCode and a LegoDeliveryOnTime string.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CourierResponseV3(
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: List<Instant>?,

    @Json(name = "Shipper")
    val shipper: ShipperCode?,

    @Json(name = "LegoDeliveryOnTime")
    val legoDeliveryOnTime: String?
)
