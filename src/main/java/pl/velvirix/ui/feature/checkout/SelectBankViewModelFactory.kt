/*
 * Builds a SelectBankViewModel from a Koin scope; the first injection parameter sets whether an
 * existing payment method is being changed, so callers must pass it.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankViewModel

internal object SelectBankViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder) = SelectBankViewModel(
            isChangingPaymentMethod = parameters.get(0),
            dictionariesRepository = scope.get(),
            checkoutManager = scope.get(),
            errorReporter = scope.get()
    )
}
