/*
 * Describes a checkout request whose four JSON fields are all optional. Each one is a nullable
 * Optional that defaults to null, so an unset field stays null, apart from any Optional value.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutCommand(
    @Json(name = "ShipmentParams") val shipmentParams: Optional<CheckoutShipmentParamsCommand>? = null,
    @Json(name = "PaymentsParams") val paymentParams: Optional<CheckoutPaymentParamsCommand>? = null,
    @Json(name = "InvoiceParams") val invoiceParams: Optional<CheckoutInvoiceParamsCommand>? = null,
    @Json(name = "Comment") val comment: Optional<String>? = null
)
