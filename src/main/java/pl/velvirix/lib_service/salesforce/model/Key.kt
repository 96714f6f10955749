/*
 * Wraps one required guid string, read and written as a one-field object.
 */
package pl.velvirix.lib_service.salesforce.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Key(
    @Json(name = "guid") val guid: String
)
