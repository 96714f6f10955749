/*
 * Describes one insurer as parsed from JSON: its name, code, documents and variants, all required
 * and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCompanyDTO(
	@Json(name = "Documents")
	val documents: List<DocumentDTO>,
	@Json(name = "Name")
	val name: String,
	@Json(name = "Code")
	val code: String,
	@Json(name = "Variants")
	val variants: List<VariantDTO>,
)
