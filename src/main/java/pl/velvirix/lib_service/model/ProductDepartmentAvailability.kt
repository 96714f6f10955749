/*
 * Holds one department's availability and delivery information for a product, mapped from
 * PascalCase JSON keys; AvailableCount and DeliveryDate may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProductDepartmentAvailability(
    @Json(name = "DepartmentHeader")
    val departmentHeader: DepartmentHeader,
    @Json(name = "AvailableCount")
    val availableCount: Int?,
    @Json(name = "AvailabilityText")
    val availabilityText: String,
    @Json(name = "DeliveryText")
    val deliveryText: String,
    @Json(name = "DeliveryDate")
    val deliveryDate: Instant?
)
