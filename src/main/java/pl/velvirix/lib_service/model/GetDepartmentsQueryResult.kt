/*
 * Wraps the required, non-null list of checkout departments read from the Departments key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDepartmentsQueryResult(
    @Json(name = "Departments") val departments:
        List<CheckoutDepartmentWithTextsResponse>
)
