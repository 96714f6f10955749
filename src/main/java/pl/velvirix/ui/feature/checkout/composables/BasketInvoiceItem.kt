/*
 * Invoice address data that BasketInvoice renders; only taxNumber may be null.
 */
package pl.velvirix.ui.feature.checkout.composables

data class BasketInvoiceItem(
    val companyName: String,
    val taxNumber: String?,
    val streetAndBuildingNumber: String,
    val postCode: String,
    val city: String
)
