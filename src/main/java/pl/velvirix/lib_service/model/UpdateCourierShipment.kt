/*
 * Holds three optional courier shipment fields under capitalized JSON names; each defaults to
 * null, so any key may be absent when read.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import com.gojuno.koptional.Optional

@JsonClass(generateAdapter = true)
data class UpdateCourierShipment(
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: Optional<List<Instant>>? = null,
    @Json(name = "Shipper")
    val shipper: Optional<ShipperCode>? = null,
    @Json(name = "LegoDeliveryOnTime")
    val legoDeliveryOnTime: Optional<String>? = null
)
