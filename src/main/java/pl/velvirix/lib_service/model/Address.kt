/*
 * A postal address with every field nullable, so partial addresses decode. It is Serializable so
 * it can pass through Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "Lines")
    val lines: List<String>?,
    @Json(name = "Country")
    val country: String?,
    @Json(name = "City")
    val city: String?,
    @Json(name = "PostCode")
    val postCode: String?
) : Serializable
