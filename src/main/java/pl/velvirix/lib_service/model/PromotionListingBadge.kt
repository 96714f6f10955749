/*
 * One badge of a promotion listing, whose fields Moshi reads from the JSON keys Id, Name and
 * Status.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingBadge(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Status")
    val status: PromotionListingStatus)
