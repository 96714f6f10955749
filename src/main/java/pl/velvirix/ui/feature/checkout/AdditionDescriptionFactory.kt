package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.additional_services.addition_description.AdditionDescriptionViewModel

internal object AdditionDescriptionFactory {

    /**
     * Parameter 0 is the addition id. Nothing else is read from the caller.
     */
    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): AdditionDescriptionViewModel =
        AdditionDescriptionViewModel(
            additionId = parameters[0],
            basketManager = scope.get(),
            errorReporter = scope.get(),
        )
}
