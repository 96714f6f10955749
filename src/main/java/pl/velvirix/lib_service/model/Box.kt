/*
 * Describes one box: its id, texts, optional requirement list, opened flag and next opening time.
 * Decoding the Instant field needs an Instant adapter registered with Moshi, which has none built
 * in.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class Box(
    @Json(name = "BoxId") val boxId: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "RequirementsDescription") val requirementsDescription: String,
    @Json(name = "RecordDiscountText") val recordDiscountText: String,
    @Json(name = "Requirements") val requirements: List<BoxRequirement>?,
    @Json(name = "HasCustomerOpenedBox") val hasCustomerOpenedBox: Boolean,
    @Json(name = "NextBoxOpeningPossibleDate") val nextBoxOpeningPossibleDate: Instant?,
    @Json(name = "ActionText") val actionText: String
)
