/*
 * Builds the additional services view model from the scoped basket manager and error reporter and
 * the shared price formatter; the parameters holder is accepted but never read.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesViewModel
import app.display.PriceFormatter

internal object AdditionalServicesCoreFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): AdditionalServicesViewModel {
        return AdditionalServicesViewModel(
            basketManager = scope.get(),
            errorReporter = scope.get(),
            priceFormatter = PriceFormatter,
        )
    }
}
