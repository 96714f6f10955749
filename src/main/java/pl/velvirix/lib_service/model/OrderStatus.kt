/*
 * Lists the order states that Moshi reads and writes as plain JSON strings; each @Json name equals
 * both the constant's name and its value. With generateAdapter = false, no adapter is generated,
 * so conversion falls to Moshi's built-in enum handling.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderStatus(val value: String) {
    @Json(name = "New")
    New("New"),

    @Json(name = "Accepted")
    Accepted("Accepted"),

    @Json(name = "InRealization")
    InRealization("InRealization"),

    @Json(name = "Completed")
    Completed("Completed"),

    @Json(name = "Closed")
    Closed("Closed"),

    @Json(name = "Canceled")
    Canceled("Canceled"),

    @Json(name = "WaitingInDepartment")
    WaitingInDepartment("WaitingInDepartment"),

    @Json(name = "Sent")
    Sent("Sent"),

    @Json(name = "WaitingInPickupPoint")
    WaitingInPickupPoint("WaitingInPickupPoint"),

    Unknown("Unknown")
}
