/*
 * Describes an addition offered for a basket item: price, optional old price and discount, display
 * priority, type, modal variant and number of tranches.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties are required in the JSON; nullable ones may be null or absent, as the
 * generated adapter shows.
 */
@JsonClass(generateAdapter = true)
data class AvailableBasketAddition(
    @Json(name = "AdditionId")
    val additionId: String,
    @Json(name = "ProductId")
    val productId: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Price")
    val price: Double,
    @Json(name = "OldPrice")
    val oldPrice: Double?,
    @Json(name = "Tooltip")
    val tooltip: String?,
    @Json(name = "Priority")
    val priority: Int,
    @Json(name = "Type")
    val additionType: AdditionType,
    @Json(name = "ProductDetails")
    val productDetails: AdditionProductDetails?,
    @Json(name = "AppliesTo")
    val appliesTo: AppliesTo?,
    @Json(name = "ModalVariant")
    val modalVariant: ModalVariantType,
    @Json(name = "RedirectUrl")
    val redirectUrl: String?,
    @Json(name = "Discount")
    val discount: Double?,
    @Json(name = "NumberOfTranches")
    val numberOfTranches: Int
)
