/*
 * Describes one basket entry that Moshi maps to and from JSON with PascalCase keys, and entries
 * nest through childItems to form a tree. isAdditionRoot, count and addedByPromotion are non-null
 * primitives, so their keys must be present and non-null, while every other property may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBasketItem(
    @Json(name = "AdditionId")
    val additionId: String?,
    @Json(name = "IsAdditionRoot")
    val isAdditionRoot: Boolean,
    @Json(name = "ChangeButtonText")
    val changeButtonText: String?,
    @Json(name = "Tooltip")
    val tooltip: String?,
    @Json(name = "Insurance")
    val insurance: Insurance?,
    @Json(name = "Id")
    val id: String?,
    @Json(name = "ProductId")
    val productId: String?,
    @Json(name = "ProductHeader")
    val productHeader: ProductHeader?,
    @Json(name = "Price")
    val price: Price?,
    @Json(name = "Count")
    val count: Int,
    @Json(name = "AddedByPromotion")
    val addedByPromotion: Boolean,
    @Json(name = "ChildItems")
    val childItems: List<ChildBasketItem>?,
    @Json(name = "AssignedPromotionType")
    val assignedPromotionType: AssignedPromotionType?
)
