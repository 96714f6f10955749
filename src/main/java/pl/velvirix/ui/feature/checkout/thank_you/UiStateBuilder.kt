package pl.velvirix.ui.feature.checkout.thank_you

import pl.velvirix.lib_ui_common.UIMessage

class UiStateBuilder {
    suspend operator fun invoke(
        showContent: Boolean,
        items: List<Any>,
        command: ThankYouViewModel.ThankYouAction?,
        uiMessage: UIMessage?,
        paymentState: PaymentResult2
    ): ThankYouUiState {
        // This when has no else branch, so a new PaymentResult2 subtype will not compile until it
        // gets a visibility.
        val footerButtonVisibility: ThankYouUiState.FooterButtonVisibility = when (paymentState) {
            is PaymentResult2.PaymentFailure,
            is PaymentResult2.PaymentError,
            is PaymentResult2.GiftCardFailure,
            is PaymentResult2.PaymentPending -> ThankYouUiState.FooterButtonVisibility.Scrollable
            is PaymentResult2.PaymentProcessing -> ThankYouUiState.FooterButtonVisibility.None
            is PaymentResult2.PaymentSuccess -> ThankYouUiState.FooterButtonVisibility.Sticky
            is PaymentResult2.PaymentNone -> ThankYouUiState.FooterButtonVisibility.Sticky
        }
        return ThankYouUiState(showContent, footerButtonVisibility, items, command, uiMessage)
    }
}
