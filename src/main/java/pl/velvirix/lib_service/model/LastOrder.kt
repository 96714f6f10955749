/*
 * Holds one order summary read from JSON keys Id, CreateTime, Status, BasketHeader and Photo; only
 * Photo may be null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class LastOrder(
    @Json(name = "Id") val id: String,
    @Json(name = "CreateTime") val createTime: Instant,
    @Json(name = "Status") val status: OrderStatusWithName,
    @Json(name = "BasketHeader") val basketHeader: BasketHeader,
    @Json(name = "Photo") val photo: Photo?
)
