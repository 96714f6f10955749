/*
 * Holds an optional category id and name from JSON, and implements Serializable for Java
 * serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentZoneCategory(
    @Json(name = "CategoryId") val categoryId: Int?,
    @Json(name = "CategoryName") val categoryName: String?
) : Serializable
