/*
 * Maps the checkout sections that can fail validation to value strings; the five entries shared
 * with CheckoutSection carry identical strings.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsCheckoutValidationErrorSection(val value: String) {
    DeliveryMethod("Delivery_method"),
    RecipientDetails("Recipient_details"),
    CompanyDetails("Company_details"),
    BillingDetails("Billing_details"),
    PaymentMethod("Payment_method"),
    InsuranceData("Insurance_data")
}
