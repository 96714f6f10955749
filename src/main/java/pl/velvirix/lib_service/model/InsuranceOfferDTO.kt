/*
 * Pairs an integer offer id with its description, both required, mapped from the Id and
 * Description JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("unused")
@JsonClass(generateAdapter = true)
data class InsuranceOfferDTO(
	@Json(name = "Id")
	val id: Int,
	@Json(name = "Description")
	val description: String,
)
