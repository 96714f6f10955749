/*
 * A department search row with a numeric id, a name and a product count, all required when read
 * from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentResult(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        @Json(name = "ProductCount")
        val productCount: Int
)
