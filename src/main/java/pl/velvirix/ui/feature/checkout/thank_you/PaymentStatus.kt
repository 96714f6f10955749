/*
 * Closed set of payment outcome states for the thank-you screen.
 */
package pl.velvirix.ui.feature.checkout.thank_you

enum class PaymentStatus {
    Success, Failure, GiftCardFailure, Processing, None
}
