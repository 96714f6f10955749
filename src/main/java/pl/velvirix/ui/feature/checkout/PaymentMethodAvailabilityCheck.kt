/*
 * Predicate over a payment method response that returns the result of f.a applied to its
 * paymentMethodId.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.v50.f
import pl.velvirix.lib_service.model.CheckoutPaymentMethodResponse

internal object PaymentMethodAvailabilityCheck : (CheckoutPaymentMethodResponse) -> Boolean {
    override fun invoke(payment: CheckoutPaymentMethodResponse) =
        f.a(payment.paymentMethodId)
}
