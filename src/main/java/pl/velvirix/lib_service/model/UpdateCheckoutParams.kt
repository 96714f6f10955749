package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import order.LastOrderResponse

/**
 * Every field defaults to null, so a caller can build this while setting only some of the
 * parameters.
 */
@JsonClass(generateAdapter = true)
data class UpdateCheckoutParams(
    @Json(name = "ShipmentParams")
    val shipmentParams: LastOrderResponse? = null,
    @Json(name = "PaymentParams")
    val paymentParams: LastOrderResponse? = null,
    @Json(name = "InvoiceParams")
    val invoiceParams: LastOrderResponse? = null,
    @Json(name = "BuyerType")
    val buyerType: LastOrderResponse? = null,
    @Json(name = "Comment")
    val comment: LastOrderResponse? = null
)
