/*
 * Maps checkout form sections to value strings. BuyingAs and ShippingDetails exist only here, and
 * InsuranceData exists only in the validation-error enum.
 */
package pl.velvirix.lib_analytics.model

enum class CheckoutSection(val value: String) {
    DeliveryMethod("Delivery_method"),
    BuyingAs("Buying_as"),
    RecipientDetails("Recipient_details"),
    CompanyDetails("Company_details"),
    BillingDetails("Billing_details"),
    PaymentMethod("Payment_method"),
    ShippingDetails("Shipping_details"),
}
