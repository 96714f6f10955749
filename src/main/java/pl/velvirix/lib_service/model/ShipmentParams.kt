/*
 * Groups a required shipment method with one nullable details object per delivery kind, mapped
 * from capitalised JSON keys by a generated Moshi adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because it is Serializable, an instance can be serialized only if each non-null nested shipment
 * object is serializable too.
 */
@JsonClass(generateAdapter = true)
data class ShipmentParams(
    @Json(name = "Method")
    val method: ShipmentMethodType,

    @Json(name = "CourierShipment")
    val courierShipment: CourierShipment?,

    @Json(name = "DepartmentShipment")
    val departmentShipment: DepartmentShipment?,

    @Json(name = "InPostShipment")
    val inPostShipment: InPostShipment?,

    @Json(name = "EmailShipment")
    val emailShipment: EmailShipment?,

    @Json(name = "PolishPostDeliveryPointShipment")
    val polishPostDeliveryPointShipment: PolishPostDeliveryPointShipment?,

    @Json(name = "NeonetPickupPointShipment")
    val neonetPickupPointShipment: NeonetPickupPointShipment?
): Serializable
