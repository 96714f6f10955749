package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import response.LastOrderResponse

/**
 * Both properties default to null, so either key may be absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class UpdateDepartmentShipment(
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: LastOrderResponse<List<Instant>>? = null,
    @Json(name = "DepartmentId")
    val departmentId: LastOrderResponse<String>? = null
)
