/*
 * Builds a BlikPaymentPendingViewModel from a Koin scope for one order.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.blik_payment.pending.BlikPaymentPendingViewModel

internal object BlikPaymentPendingViewModelFactory {
    /**
     * The order id is read by position, so callers must pass it as the first parameter.
     */
    fun create(scope: Scope, parameters: ParametersHolder) = BlikPaymentPendingViewModel(
        orderId = parameters.get(0),
        ordersRepository = scope.get(),
        errorReporter = scope.get()
    )
}
