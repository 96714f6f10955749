/*
 * Ties each checkout alert to its dotted string key in value. Some keys contain mixed-case
 * segments such as ShipmentParams, so comparisons must keep the exact case.
 */
package pl.velvirix.ui.feature.checkout.common

/**
 * Checkout alert codes with their string values.
 */
enum class CheckoutAlertCode(val value: String) {
    InvalidShipment("checkout.invalid_shipment"),

    InvalidPayment("checkout.invalid_payment"),

    InvalidShipper("checkout.invalid_shipper"),

    InvalidDepartment("checkout.ShipmentParams.invalid_department"),

    InvalidDeliveryPoint("checkout.ShipmentParams.invalid_delivery_point"),

    InvalidTaxNumber("checkout.InvoiceParams.TaxNumber.invalid"),

    /**
     * Both gift card codes share the BasketGiftCardPayments prefix and differ only in their last
     * segment.
     */
    InvalidGiftCardPayment("checkout.BasketGiftCardPayments.invalid_payment"),

    InvalidGiftCard("checkout.BasketGiftCardPayments.invalid_gift_card")
}
