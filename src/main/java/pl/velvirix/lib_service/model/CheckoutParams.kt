/*
 * Holds checkout parameters exchanged as JSON. Insurance, buyer type and picked-features price are
 * required, and the other four may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutParams(
    @Json(name = "ShipmentParams")
    val shipmentParams: ShipmentParamsV3?,

    @Json(name = "PaymentParams")
    val paymentParams: PaymentParamsResponseV3?,

    @Json(name = "InvoiceParams")
    val invoiceParams: InvoiceParamsResponseV3?,

    @Json(name = "InsuranceParams")
    val insuranceParams: InsuranceParamsResponseV3,

    @Json(name = "BuyerType")
    val buyerType: BuyerType,

    @Json(name = "Comment")
    val comment: String?,

    @Json(name = "PickedFeaturesPrice")
    val pickedFeaturesPrice: Double,
)
