package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required. A missing key or JSON null fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DepartmentHeader(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
)
