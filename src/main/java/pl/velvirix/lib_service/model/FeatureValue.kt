/*
 * Describes one selectable feature value with its product count; it is Serializable, and Id,
 * FullName and ProductCount are non-nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeatureValue(
    @Json(name="Id")            val id: String,
    @Json(name="ShortName")     val shortName: String?,
    @Json(name="FullName")      val fullName: String,
    @Json(name="ProductCount")  val productCount: Int,
    @Json(name="Description")   val description: String?
): Serializable
