/*
 * Describes a filter by id, view, type and name, with values nullable.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawFilter(
    val id: Int,
    val view: String,
    val type: String,
    val name: String,
    val values: List<RawFilterValue>?
)
