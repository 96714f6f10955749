/*
 * Wraps a product id and its count under an "Item" key; both levels require every field to be
 * present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseListItem(
		@Json(name = "Item")
		val item: Item
) {
	@JsonClass(generateAdapter = true)
	data class Item(
			@Json(name = "ProductId")
			val productId: String,
			@Json(name = "Count")
			val count: Int
	)
}
