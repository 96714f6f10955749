/*
 * Supplies the sample header items that drive the thank-you header previews. Compose tooling reads
 * the values sequence, and a preview that takes this provider as a parameter is drawn once for
 * each item, in the order listed. The items are plain fixed data with no shared state, and nothing
 * here depends on the order of calls.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult.GiftCardFailure
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult.PaymentFailure
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult.PaymentNone
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult.PaymentPending
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult.PaymentProcessing
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult.PaymentSuccess

/**
 * sequenceOf receives all ten items as arguments, so every item is built as soon as the values
 * property is initialised. The count is ten, so a preview fed by this provider renders ten times.
 * GiftCardFailure, PaymentProcessing, PaymentPending and PaymentNone appear as bare values, while
 * PaymentSuccess takes a string and PaymentFailure takes two arguments. A new result type that
 * needs arguments must therefore be constructed in its entry. The description type is chosen per
 * entry and is not derived from the result: the success entry pairs with INSTALLMENT_DEPARTMENT,
 * and both failure entries pair with INSTALLMENT. Pending shares PREPAYMENT_EMAIL_GIFT_CARD with
 * the second processing entry. The last entry repeats the DEFAULT none combination, so two of the
 * ten previews look the same.
 */
private class ThankYouInfoProvider : PreviewParameterProvider<ThankYouInfoHeaderItem> {
    /**
     * Every entry keeps the same method, order number, e-mail, phone, flag and button states, and
     * changes only the payment result and the description type. Any difference between previews
     * therefore comes from those two fields. Together the entries cover each imported
     * PaymentResult variant: success, failure, gift card failure, processing, pending and none.
     * Processing is shown with both prepayment description types. None is shown with DEFAULT,
     * EMAIL and EMAIL_GIFT_CARD. To preview a new variant or description type, add an entry here
     * and keep the other fields unchanged, so the new preview can be compared with the rest.
     */
    override val values: Sequence<ThankYouInfoHeaderItem> = sequenceOf(
        ThankYouInfoHeaderItem(
            PaymentSuccess("Płatność udana"),
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT_DEPARTMENT,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentFailure(null, true),
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            GiftCardFailure,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentProcessing,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.PREPAYMENT_EMAIL,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentProcessing,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.PREPAYMENT_EMAIL_GIFT_CARD,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentPending,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.PREPAYMENT_EMAIL_GIFT_CARD,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentNone,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.DEFAULT,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentNone,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.EMAIL,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentNone,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.EMAIL_GIFT_CARD,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        ),
        ThankYouInfoHeaderItem(
            PaymentNone,
            PaymentMethodType.DotPay,
            null,
            "1234567890",
            "client@mail.example",
            ThankYouInfoHeaderItem.DescriptionType.DEFAULT,
            "123 456 789",
            false,
            ThankYouInfoHeaderItem.ButtonState(false, false),
            ThankYouInfoHeaderItem.ButtonState(false, false)
        )
    )
}
