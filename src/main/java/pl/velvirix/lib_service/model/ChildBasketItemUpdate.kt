/*
 * Moshi-mapped record with a required additionId, an optional productId, and nested childItems
 * that default to null when absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBasketItemUpdate(
    @Json(name = "AdditionId")
    val additionId: String,
    @Json(name = "ProductId")
    val productId: String?,
    @Json(name = "ChildItems")
    val childItems: List<ChildBasketItemUpdate>? = null
)
