/*
 * A response payload for checkout parameters. Shipment and payment params, consents and alerts are
 * non-null, while invoice params and comment are nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutParamsResponse(
    @Json(name = "ShipmentParams")
    val shipmentParams: CheckoutShipmentParamsResponse,
    @Json(name = "PaymentsParams")
    val paymentParams: CheckoutPaymentParamsResponse,
    @Json(name = "InvoiceParams")
    val invoiceParams: CheckoutInvoiceParamsResponse?,
    @Json(name = "Consents")
    val consents: List<String>,
    @Json(name = "Comment")
    val comment: String?,
    @Json(name = "Alerts")
    val alerts: List<AlertResponse>,
)
