/*
 * Builds the thank-you screen's UI state. Most inputs pass through unchanged, and only the footer
 * button visibility is derived from the payment result.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import pl.velvirix.lib_ui_common.UIMessage

class UiStateBuilder {
    /**
     * For example, PaymentPending gives Scrollable, PaymentProcessing hides the footer with None,
     * and PaymentNone stays Sticky like PaymentSuccess.
     */
    suspend operator fun invoke(
        showContent: Boolean,
        items: List<Any>,
        command: ThankYouViewModel.ThankYouAction?,
        uiMessage: UIMessage?,
        paymentState: PaymentResult
    ): ThankYouUiState {
        // This when has no else branch, so a new PaymentResult subtype will not compile until it
        // gets a visibility.
        val footerButtonVisibility: ThankYouUiState.FooterButtonVisibility = when (paymentState) {
            is PaymentResult.PaymentFailure,
            is PaymentResult.PaymentError,
            is PaymentResult.GiftCardFailure,
            is PaymentResult.PaymentPending -> ThankYouUiState.FooterButtonVisibility.Scrollable
            is PaymentResult.PaymentProcessing -> ThankYouUiState.FooterButtonVisibility.None
            is PaymentResult.PaymentSuccess -> ThankYouUiState.FooterButtonVisibility.Sticky
            is PaymentResult.PaymentNone -> ThankYouUiState.FooterButtonVisibility.Sticky
        }
        // Arguments are positional, so their order must match the ThankYouUiState constructor,
        // with the derived visibility second.
        return ThankYouUiState(showContent, footerButtonVisibility, items, command, uiMessage)
    }
}
