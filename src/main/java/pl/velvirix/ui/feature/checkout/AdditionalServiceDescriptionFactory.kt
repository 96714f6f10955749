/*
 * Builds the view model for an additional service description, taking the requesting fragment
 * value from parameter 0 and the basket manager and error reporter from the Koin scope.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionRequestingFragment
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionViewModel

internal object AdditionalServiceDescriptionFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): AdditionalServiceDescriptionViewModel {
        // Only the first parameter is read, with its type given explicitly; anything else in the
        // holder is ignored.
        return AdditionalServiceDescriptionViewModel(
            additionalServiceDescriptionRequestingFragment = parameters.get<AdditionalServiceDescriptionRequestingFragment>(0),
            basketManager = scope.get(),
            errorReporter = scope.get(),
        )
    }
}
