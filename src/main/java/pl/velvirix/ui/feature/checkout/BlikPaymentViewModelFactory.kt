/*
 * Builds a BlikPaymentViewModel from a Koin scope; the order id is read by position from the first
 * injection parameter, so callers must supply it there.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.blik_payment.BlikPaymentViewModel

internal object BlikPaymentViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder) = BlikPaymentViewModel(
        orderId = parameters.get(0),
        ordersRepository = scope.get(),
        errorReporter = scope.get()
    )
}
