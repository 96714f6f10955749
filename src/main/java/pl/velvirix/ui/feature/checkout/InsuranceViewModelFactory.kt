/*
 * Builds the insurance view model for the product id in parameter 0. One price formatter goes both
 * to the insurance UI data interactor, which is created here rather than taken from the scope, and
 * to the view model, so the two format prices alike.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor
import pl.velvirix.ui.feature.checkout.insurance.InsuranceViewModel
import app.display.PriceFormatter

internal object InsuranceViewModelFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder
    ): InsuranceViewModel {
        val priceFormatter = PriceFormatter
        return InsuranceViewModel(
            basketManager = scope.get(),
            errorReporter = scope.get(),
            productId = parameters[0],
            globalMessageDispatcher = scope.get(),
            insuranceUiDataInteractor = InsuranceUiDataInteractor(priceFormatter),
            priceFormatter = priceFormatter,
            productStringProvider = ProducerNameFormatter,
        )
    }
}
