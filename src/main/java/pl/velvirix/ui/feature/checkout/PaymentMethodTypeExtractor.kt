/*
 * Function object that maps a payment method response to its paymentMethodId, so it can be passed
 * directly wherever a lambda is expected.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.CheckoutPaymentMethodResponse
import pl.velvirix.lib_service.model.PaymentMethodType

internal object PaymentMethodTypeExtractor : (CheckoutPaymentMethodResponse) -> PaymentMethodType {
    override fun invoke(payment: CheckoutPaymentMethodResponse) =
        payment.paymentMethodId
}
