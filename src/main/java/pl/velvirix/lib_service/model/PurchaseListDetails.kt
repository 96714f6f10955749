/*
 * Holds one purchase list as read from JSON. Every property is required and non-null and is keyed
 * by the capitalised name given in its @Json annotation.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class PurchaseListDetails(
		@Json(name = "Id")
		val id: String,
		@Json(name = "Name")
		val name: String,
		@Json(name = "LastUpdate")
		val lastUpdate: Instant,
		@Json(name = "ProductItems")
		val productItems: List<ProductHeaderExtended>,
		@Json(name = "TotalPrice")
		val totalPrice: Price,
		@Json(name = "WebUrl")
		val webUrl: String,
		@Json(name = "IsOwner")
		val isOwner: Boolean
)
