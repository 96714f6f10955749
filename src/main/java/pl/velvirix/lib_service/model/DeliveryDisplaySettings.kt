/*
 * Flags whether a cut-off time and a delivery date should be shown, with an optional header key,
 * mapped from capitalised JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDisplaySettings(
	@Json(name = "DisplayCutOffTime")
	val displayCutoffTime: Boolean,
	@Json(name = "DisplayDeliveryDate")
	val displayDeliveryDate: Boolean,
	@Json(name = "DeliveryDateHeaderKey")
	val deliveryDateHeaderKey: String?,
)
