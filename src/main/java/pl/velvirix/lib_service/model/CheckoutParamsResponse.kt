package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * No field has a default, so every key except InvoiceParams and Comment must be present.
 * paymentParams is read from the key PaymentsParams.
 */
@c(generateAdapter = true)
data class CheckoutParamsResponse(
    @b(name = "ShipmentParams")
    val shipmentParams: CheckoutShipmentParamsResponse,
    @b(name = "PaymentsParams")
    val paymentParams: CheckoutPaymentParamsResponse,
    @b(name = "InvoiceParams")
    val invoiceParams: CheckoutInvoiceParamsResponse?,
    @b(name = "Consents")
    val consents: List<String>,
    @b(name = "Comment")
    val comment: String?,
    @b(name = "Alerts")
    val alerts: List<AlertResponse>,
)
