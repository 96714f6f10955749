/*
 * Data model for a JSON object with ten required keys: eight lists (shipment groups, delivery days
 * and calendar, shippers, payment methods, credit lines, consents and pickup point types) and two
 * flags.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedFeaturesV3(

    @Json(name = "ShipmentGroups")
    val shipmentGroups: List<ShipmentGroupDetails>,

    @Json(name = "Days")
    val days: List<DeliveryDayV3>,

    @Json(name = "DeliveryCalendar")
    val deliveryCalendar: List<DeliveryCalendarDayV3>,

    @Json(name = "Shippers")
    val shippers: List<ShipperV3>,

    @Json(name = "PaymentMethods")
    val paymentMethods: List<PaymentMethodV3>,

    @Json(name = "CreditLines")
    val creditLines: List<CreditLineData>,

    @Json(name = "Consents")
    val consents: List<String>,

    @Json(name = "PickupPointTypes")
    val pickupPointTypes: List<String>,

    @Json(name = "IsLeasingAvailable")
    val isLeasingAvailable: Boolean,

    @Json(name = "UseSplitPayment")
    val useSplitPayment: Boolean
)
