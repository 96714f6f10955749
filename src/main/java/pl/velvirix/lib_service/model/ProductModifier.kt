/*
 * Holds one name/value pair of strings, both required, read from the JSON keys "Name" and "Value".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductModifier(
	@Json(name = "Name")
	val name: String,
	@Json(name = "Value")
	val value: String
)
