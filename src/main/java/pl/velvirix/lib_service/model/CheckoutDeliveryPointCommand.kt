/*
 * Wraps one required delivery-point Id, read from and written to the JSON key "Id".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryPointCommand(
    @Json(name = "Id") val id: String
)
