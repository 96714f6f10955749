/*
 * Holds one basket line read from JSON: its ids, header, price, count, optional child items and
 * promotion type. Only childItems has a default, which BasketItemJsonAdapter relies on when
 * ChildItems is absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BasketItem(
	@Json(name = "Id")
	val id: String,
	@Json(name = "ProductId")
	val productId: String,
	@Json(name = "ProductHeader")
	val productHeader: ProductHeader,
	@Json(name = "Price")
	val price: Price,
	@Json(name = "Count")
	val count: Int,
	@Json(name = "ChildItems")
	val childItems: List<ChildBasketItem>? = null,
	@Json(name = "AssignedPromotionType")
	val assignedPromotionType: AssignedPromotionType?
) : Serializable
