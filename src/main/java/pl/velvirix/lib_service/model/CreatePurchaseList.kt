/*
 * Holds a new purchase list's required name, an optional parent list id that defaults to null, and
 * items that default to an empty list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePurchaseList(
        @Json(name = "ParentPurchaseListId")
    val parentPurchaseListId: String? = null,
        @Json(name = "Name")
    val name: String,
        @Json(name = "Items")
    val items: List<PurchaseListItemUpdate> = emptyList()
)
