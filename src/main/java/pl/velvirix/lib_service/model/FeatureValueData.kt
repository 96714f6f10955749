/*
 * Pairs an integer Id with a Name; both are required when decoding.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureValueData(
    @Json(name="Id") val id: Int,
    @Json(name="Name") val name: String
)
