/*
 * Pairs an integer id with a last-used Instant, read from the JSON keys Id and LastUsedDate.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class DepartmentDto(
    @Json(name = "Id") val id: Int,
    @Json(name = "LastUsedDate") val lastUsedDate: Instant,
)
