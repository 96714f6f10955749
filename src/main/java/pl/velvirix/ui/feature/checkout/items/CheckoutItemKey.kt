/*
 * Fixed set of keys that identify checkout items. Each constant's ordinal follows its declaration
 * order, so reordering or inserting constants changes the ordinals.
 */
package pl.velvirix.ui.feature.checkout.items

enum class CheckoutItemKey {
    Shipments,
    LastShipment,
    RecipientTypeChooser,
    RecipientsDetails,
    RecipientsDetailsForm,
    RecipientsDefaultData,
    CompanyInvoice,
    PrivateConsumerInvoice,
    FillInsuranceData,
    InvoiceForm,
    InvoiceDefaultData,
    DeliveryDays,
    Shippers,
    GiftCards,
    Payments,
    LastPayment,
    DeliveryDate,
}
