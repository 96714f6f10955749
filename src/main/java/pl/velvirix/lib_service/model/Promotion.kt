/*
 * Pairs a string Id with a nested Product under PascalCase JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promotion(
	@Json(name = "Id")
	val id: String,
	@Json(name = "Product")
	val product: Product,

)
