/*
 * One product's availability: id, availability flag, sold count and an optional warehouse value.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawAvailabilityItem(
    @param:Json(name = "product_id")
    val productId: Int,
    val available: Boolean,
    val sold: Int,
    val warehouse: Int?
)
