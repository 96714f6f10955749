/*
 * Holds an order's status code with its display name, an optional description and an optional
 * delivery time. Moshi reads it through a generated adapter, and it supports Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class OrderStatusWithName(
    @Json(name = "Id")
    val id: OrderStatus,

    @Json(name = "Name")
    val name: String,

    @Json(name = "Description")
    val description: String?,

    @Json(name = "DeliveryDate")
    val deliveryDate: Instant?
) : Serializable
