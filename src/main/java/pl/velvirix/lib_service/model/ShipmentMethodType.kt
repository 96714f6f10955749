/*
 * Enumerates shipment methods, each carrying a string value and a numeric id, with lookups that
 * fall back to Unknown instead of failing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ShipmentMethodType(val value: String, val id: Int) {
    Unknown("", 0),
    @Json(name = "Department")
    Department("Department", 1),
    @Json(name = "InPost")
    InPost("InPost", 2),
    @Json(name = "Courier")
    Courier("Courier", 3),
    @Json(name = "InPostLetter")
    InPostLetter("InPostLetter", 4),
    @Json(name = "Email")
    Email("Email", 5),
    @Json(name = "InPostWeekend")
    InPostWeekend("InPostWeekend", 6),
    @Json(name = "PolishPostDeliveryPoint")
    PolishPostDeliveryPoint("PolishPostDeliveryPoint", 7),
    @Json(name = "CourierSameDay")
    CourierSameDay("CourierSameDay", 8),
    @Json(name = "NeonetPickupPoint")
    NeonetPickupPoint("NeonetPickupPoint", 9);

    companion object {
        fun findByValue(value: String): ShipmentMethodType {
            return entries.find { it.value == value } ?: Unknown
        }

        /**
         * Scans entries in declaration order, so findById(3) gives Courier and findById(42),
         * matching nothing, gives Unknown.
         */
        fun findById(id: Int): ShipmentMethodType {
            return entries.find { it.id == id } ?: Unknown
        }
    }
}
