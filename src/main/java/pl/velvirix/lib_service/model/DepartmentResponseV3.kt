/*
 * Holds a delivery date range and the chosen checkout department, both optional and read from
 * capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class DepartmentResponseV3 (
        @Json(name = "DeliveryDateRange")
        val deliveryDateRange: List<Instant>?,

        @Json(name = "SelectedDepartment")
        val selectedDepartment: CheckoutDepartmentResponse?
)
