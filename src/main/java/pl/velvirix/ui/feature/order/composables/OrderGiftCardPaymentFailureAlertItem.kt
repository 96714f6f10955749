/*
 * Holds the phone number that fills the gift card payment failure alert text.
 */
package pl.velvirix.ui.feature.order.composables

data class OrderGiftCardPaymentFailureAlertItem(
    val phoneNumber: String,
)
