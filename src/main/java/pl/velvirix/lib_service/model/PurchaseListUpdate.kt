/*
 * Describes a named purchase list by id and its item updates, serialized under Id, Name and Items.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseListUpdate(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Items")
    val items: List<PurchaseListItemUpdate>,
)
