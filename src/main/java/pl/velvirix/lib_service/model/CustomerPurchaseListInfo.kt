/*
 * Holds one customer purchase list, read from keys such as "Id" and "ProductItems", with every
 * property required; Java serialization succeeds only if the nested Price and BaseProductInfo
 * values are serializable too.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CustomerPurchaseListInfo(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "LastUpdate") val lastUpdate: Instant,
    @Json(name = "ProductItems") val items: List<BaseProductInfo>,
    @Json(name = "TotalPrice") val totalPrice: Price,
    @Json(name = "PartnerId") val partnerId: Int,
    @Json(name = "WebUrl") val webUrl: String
) : Serializable
