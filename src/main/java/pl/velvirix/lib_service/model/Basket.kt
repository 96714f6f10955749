/*
 * Models a shopping basket as returned in JSON, with Moshi mapping each capitalized key to a
 * Kotlin property through a generated adapter rather than reflection. Most parts of the basket,
 * such as its items, options, shipment and payment details, prices and messages, are nullable
 * lists or objects, so a partial payload still parses.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only basketToken and productsCount are non-null with no default, so a payload without either
 * cannot be read. useSplitPayment falls back to false when its key is absent. Java serialization
 * of an instance works only if every nested object it holds is Serializable at runtime.
 */
@JsonClass(generateAdapter = true)
data class Basket(
        @Json(name = "AllowedOptions") val allowedOptions: List<BasketOption>? = null,
        @Json(name = "AllowedShipmentMethods") val allowedShipmentMethods: List<ShipmentPaymentRelations>? = null,
        @Json(name = "BasketToken") val basketToken: String,
        @Json(name = "Comment") val comment: String? = null,
        @Json(name = "Consents") val consents: List<String>? = null,
        @Json(name = "InvoiceParams") val invoiceParams: InvoiceParams? = null,
        @Json(name = "Items") val items: List<BasketItem>? = null,
        @Json(name = "Messages") val messages: List<BasketMessage>? = null,
        @Json(name = "PaymentsParams") val paymentsParams: List<PaymentParams>? = null,
        @Json(name = "ProductsCount") val productsCount: Int,
        @Json(name = "PromotionCodes") val promotionCodes: List<PromotionCode>? = null,
        @Json(name = "SelectedOptions") val selectedOptions: List<BasketOptionRequest>? = null,
        @Json(name = "SelectedPaymentMethod") val selectedPaymentMethod: PaymentMethod?,
        @Json(name = "SelectedShipmentMethod") val selectedShipmentMethod: ShipmentMethod?,
        @Json(name = "ShipmentParams") val shipmentParams: ShipmentParams? = null,
        @Json(name = "TotalPrice") val totalPrice: Price? = null,
        @Json(name = "UseSplitPayment") val useSplitPayment: Boolean = false,
        @Json(name = "AllowedAdditionalServices") val allowedAdditionalServices: List<AdditionalServices>?,
        @Json(name = "SelectedAdditionalServices") val selectedAdditionalServices: List<AdditionalServiceVariant>?,
        @Json(name = "AvailableAdditions") val availableAdditions: List<AvailableBasketAddition>?,
        @Json(name = "BoxRolledItems") val boxRolledItems: List<BoxRolledItem>?
) : Serializable
