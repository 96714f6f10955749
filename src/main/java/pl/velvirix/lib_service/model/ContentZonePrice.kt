/*
 * Holds a required price and an optional discount and minimum price, mapped to the JSON keys
 * Price, Discount and MinPrice.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentZonePrice(
    @Json(name = "Price")
    val price: Double,
    @Json(name = "Discount")
    val discount: Double?,
    @Json(name = "MinPrice")
    val minPrice: Double?
) : Serializable
