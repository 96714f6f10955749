/*
 * Describes a partial checkout update. Each section is a nullable Optional that defaults to null,
 * so a caller sets only the parts it wants to change.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.gojuno.koptional.Optional

/**
 * Each field can be null, an empty Optional or an Optional holding a value.
 */
@JsonClass(generateAdapter = true)
data class UpdateCheckoutParams(
    @Json(name = "ShipmentParams")
    val shipmentParams: Optional<ShipmentParamsCommandV3>? = null,
    @Json(name = "PaymentParams")
    val paymentParams: Optional<CheckoutPaymentParamsCommand>? = null,
    @Json(name = "InvoiceParams")
    val invoiceParams: Optional<CheckoutInvoiceParamsCommandV3>? = null,
    @Json(name = "BuyerType")
    val buyerType: Optional<BuyerType>? = null,
    @Json(name = "Comment")
    val comment: Optional<String>? = null
)
