/*
 * Data model for one JSON object with a nullable Type string and two required nested objects,
 * Parameters and TokenizationSpecification.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedPaymentMethod(
		@Json(name = "Type")
		val type: String?,

		@Json(name = "Parameters")
		val parameters: AllowedPaymentMethodsParameters,

		@Json(name = "TokenizationSpecification")
		val tokenizationSpecification: TokenizationSpecification
)
