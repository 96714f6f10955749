/*
 * Summarizes a basket as its token, creation time, total price and product count, all required and
 * non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class BasketHeader (
        @Json(name = "BasketToken") val basketToken: String,
        @Json(name = "CreateTime") val createTime: Instant,
        @Json(name = "TotalPrice") val totalPrice: Price,
        @Json(name = "ProductsCount") val productsCount: Int
    ): Serializable
