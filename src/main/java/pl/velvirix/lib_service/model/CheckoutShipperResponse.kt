/*
 * Holds one shipper option read from JSON: a required shipper code and fee, plus an optional
 * cut-off time and an optional list of delivery instants.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CheckoutShipperResponse(
	@Json(name = "ShipperId")
	val shipperId: ShipperCode,
	@Json(name = "AdditionalFee")
	val additionalFee: Double,
	@Json(name = "CutOffTime")
	val cutoffTime: Instant?,
	@Json(name = "DeliveryDate")
	val deliveryDate: List<Instant>?
)
