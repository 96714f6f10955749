/*
 * Groups feature values under one named heading. Unlike FeatureValue, its product count may be
 * null, and only shortName has a default. It is Serializable, as is each FeatureValue in values.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeatureValueGroup(
    @Json(name="Id")            val id: String?,
    @Json(name="FullName")      val fullName: String,
    @Json(name="ShortName")     val shortName: String? = null,
    @Json(name="ProductCount")  val productCount: Int?,
    @Json(name="Values")        val values: List<FeatureValue>?,
    @Json(name="Description")   val description: String?
): Serializable
