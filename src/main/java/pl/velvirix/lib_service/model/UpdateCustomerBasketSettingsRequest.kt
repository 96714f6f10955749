/*
 * Carries departments, delivery points and the last used shipment and payment method ids; the two
 * lists may be null, but both ids must be present.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerBasketSettingsRequest(
    @Json(name = "Departments")
    val departments: List<DepartmentDto>?,
    @Json(name = "DeliveryPoints")
    val deliveryPoints: List<DeliveryPointDto>?,
    @Json(name = "LastUsedShipmentMethodId")
    val lastUsedShipmentMethodId: Int,
    @Json(name = "LastUsedPaymentMethodId")
    val lastUsedPaymentMethodId: Int
)
