/*
 * Holds one filter option: an integer id, a name and an integer count.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawFilterValue(
    val id: Int,
    val name: String,
    val count: Int
)
