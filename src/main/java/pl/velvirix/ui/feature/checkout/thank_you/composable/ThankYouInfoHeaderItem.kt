package pl.velvirix.ui.feature.checkout.thank_you.composable

import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult

/**
 * The header of the thank-you screen. details is the text put into the description message (it is
 * shown in bold there) and descriptionArgument fills the pending, error and gift-card messages.
 */
data class ThankYouInfoHeaderItem(
    val paymentResult: PaymentResult,
    val paymentMethodType: PaymentMethodType?,
    val provider: TransactionProvider?,
    val orderNumber: String,
    val details: String,
    val descriptionType: DescriptionType,
    val descriptionArgument: String,
    val isPublicationConsentAvailable: Boolean,
    val primaryButtonState: ButtonState,
    val changePaymentMethodButtonState: ButtonState,
) {
    data class ButtonState(
        val loading: Boolean,
        val enabled: Boolean,
    )

    enum class DescriptionType {
        INSTALLMENT_DEPARTMENT,
        INSTALLMENT,
        INSTALLMENT_WITH_PREPAYMENT,
        PREPAYMENT_EMAIL,
        PREPAYMENT_EMAIL_GIFT_CARD,
        PREPAYMENT,
        EMAIL,
        EMAIL_GIFT_CARD,
        DEFAULT,
        EMPTY,
    }
}
