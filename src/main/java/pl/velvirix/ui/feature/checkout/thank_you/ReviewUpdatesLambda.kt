package pl.velvirix.ui.feature.checkout.thank_you

import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentProvider
import pl.velvirix.lib_service.model.Order

class ReviewUpdatesLambda(private val model: ThankYouViewModel) {
    suspend operator fun invoke(result: Order?, state: PaymentResult): Boolean {
        var pM1 = result is Order
        val isDotPay = result?.basket?.selectedPaymentMethod?.id?.let {
            val isDotpayCheck = DotpayPaymentProvider.isDotpayMethod(it)
            val isGooglePayCheck = model.googlePayUtil.isGooglePay(it)
            isDotpayCheck || isGooglePayCheck
        } ?: false

        val pS1 = state is PaymentResult.PaymentSuccess

        // A review needs a loaded order. For DotPay or Google Pay methods, the
        // payment must also have succeeded. A missing method identifier counts as neither.
        return (pM1 && !isDotPay) || (pM1 && isDotPay && pS1)
    }
}
