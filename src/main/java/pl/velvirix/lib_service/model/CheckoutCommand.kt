package pl.velvirix.lib_service.model

import com.microsoft.clarity.ec.b
import com.microsoft.clarity.qo.c

/**
 * All fields default to null. On the wire, paymentParams is spelled "PaymentsParams".
 */
@c(generateAdapter = true)
data class CheckoutCommand(
    @com.microsoft.clarity.qo.b(name = "ShipmentParams") val shipmentParams: b<CheckoutShipmentParamsCommand>? = null,
    @com.microsoft.clarity.qo.b(name = "PaymentsParams") val paymentParams: b<CheckoutPaymentParamsCommand>? = null,
    @com.microsoft.clarity.qo.b(name = "InvoiceParams") val invoiceParams: b<CheckoutInvoiceParamsCommand>? = null,
    @com.microsoft.clarity.qo.b(name = "Comment") val comment: b<String>? = null
)
