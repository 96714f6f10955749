/*
 * Holds an optional delivery date range and department id under capitalized JSON keys; both
 * default to null, so either may be left out.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import com.gojuno.koptional.Optional

@JsonClass(generateAdapter = true)
data class UpdateDepartmentShipment(
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: Optional<List<Instant>>? = null,
    @Json(name = "DepartmentId")
    val departmentId: Optional<Int>? = null
)
