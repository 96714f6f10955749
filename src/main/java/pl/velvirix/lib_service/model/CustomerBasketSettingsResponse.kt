/*
 * Holds the basket settings payload of departments, delivery points and the last used shipment and
 * payment method ids, mapped from PascalCase JSON keys through its @Json names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerBasketSettingsResponse(
    @param:Json(name = "Departments") val departments: List<CustomerBasketSettingsDepartmentResponse>,
    @param:Json(name = "DeliveryPoints") val deliveryPoints: List<CustomerBasketSettingsDeliveryPointsResponse>,
    @param:Json(name = "LastUsedShipmentMethodId") val lastUsedShipmentMethodId: Int,
    @param:Json(name = "LastUsedPaymentMethodId") val lastUsedPaymentMethodId: Int,
)
