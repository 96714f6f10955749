/*
 * Describes a shipment choice to send. The delivery group is required, and each of the five
 * delivery-kind fields holds an Optional wrapper or stays null by default, so a caller can fill in
 * only the kind it uses.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional

@JsonClass(generateAdapter = true)
data class ShipmentMethodCommandV3(
    @Json(name= "DeliveryGroup")
    val deliveryGroup: ShipmentGroupType,

    @Json(name= "Courier")
    val courier: Optional<UpdateCourierShipment>? = null,

    @Json(name= "InPost")
    val inPost: Optional<UpdateInPostShipment>? = null,

    @Json(name= "Department")
    val department: Optional<UpdateDepartmentShipment>? = null,

    @Json(name= "PolishPostDeliveryPoint")
    val polishPostDeliveryPoint: Optional<UpdatePolishPostDeliveryPointShipment>? = null,

    @Json(name = "NeonetPickupPoint")
    val neonetPickupPoint: Optional<UpdateNeonetPickupPointShipment>? = null
)
