/*
 * Builds a ChangePaymentMethodViewModel from a Koin scope for one order, whose id is the first
 * injection parameter.
 */
package pl.velvirix.ui.feature.checkout

import app.display.PriceFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodViewModel

internal object ChangePaymentMethodViewModelFactory {
    /**
     * PriceFormatter is passed as the object itself rather than resolved from the scope, so a Koin
     * definition cannot replace it here.
     */
    fun create(scope: Scope, parameters: ParametersHolder) =
            ChangePaymentMethodViewModel(
                    orderId = parameters.get(0),
                    ordersRepository = scope.get(),
                    dictionariesRepository = scope.get(),
                    priceFormatter = PriceFormatter,
                    errorReporter = scope.get()
            )
}
