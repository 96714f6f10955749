/*
 * Holds the selected delivery method, which is required, plus one nullable details object per
 * delivery kind, read from the capitalised JSON keys named in each @Json annotation by a generated
 * adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentMethodResponseV3 (
    @Json(name = "SelectedDeliveryMethod")
    val selectedDeliveryMethod: SelectedDelivery,

    @Json(name = "Courier")
    val courier: CourierResponseV3?,

    @Json(name = "InPost")
    val inPost: InpostResponseV3?,

    @Json(name = "PolishPostDeliveryPoint")
    val polishPostDeliveryPoint: PolishPostDeliveryPointResponseV3?,

    @Json(name = "NeonetPickupPoint")
    val neonetPickupPoint: NeonetPickupPointResponseV3?,

    @Json(name = "Department")
    val department: DepartmentResponseV3?
)
