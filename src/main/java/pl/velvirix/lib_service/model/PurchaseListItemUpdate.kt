/*
 * Holds a product id and count, read and written by Moshi under ProductId and Count keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseListItemUpdate(
    @Json(name = "ProductId")
    val productId: String,
    @Json(name = "Count")
    val count: Int,
)
