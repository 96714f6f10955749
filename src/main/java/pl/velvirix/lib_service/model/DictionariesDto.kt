/*
 * Holds the lookup lists for shipment, payment, shipper, bank channel and buy-box data, all
 * declared non-nullable. Two property names differ from their keys: bankChannels reads
 * BankPaymentChannels, and buyboxItems reads BuyBoxItems.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DictionariesDto(
    @Json(name = "ShipmentMethods") val shipmentMethods: List<ShipmentMethodResponse>,
    @Json(name = "ShipmentGroups") val shipmentGroups: List<ShipmentGroupResponse>,
    @Json(name = "PaymentMethods") val paymentMethods: List<PaymentMethodDefinitionDto>,
    @Json(name = "PaymentGroups") val paymentGroups: List<PaymentGroupResponse>,
    @Json(name = "Shippers") val shippers: List<ShipperResponse>,
    @Json(name = "BankPaymentChannels") val bankChannels: List<BankChannel>,
    @Json(name = "BuyBoxItems") val buyboxItems: List<BuyBoxItemFileDto>
)
