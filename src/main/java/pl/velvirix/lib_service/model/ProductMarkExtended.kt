/*
 * Pairs a ProductMark with an optional start and end Instant, read from the "StartDate" and
 * "EndDate" keys; only "Mark" is required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProductMarkExtended(
	@Json(name = "Mark")
	val mark: ProductMark,
	@Json(name = "EndDate")
	val endDate: Instant?,
	@Json(name = "StartDate")
	val startDate: Instant?
)
