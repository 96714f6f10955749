/*
 * A Java-serializable promotion code. Id and Name are nullable, while Value must be a non-null
 * string.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PromotionCode(
    @Json(name = "Id") val id: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Value") val value: String
) : Serializable
