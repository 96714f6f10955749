/*
 * Builds a FillInsuranceDataViewModel from a Koin scope, taking the insurance data type from the
 * first injection parameter.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.FillInsuranceDataViewModel

internal object FillInsuranceDataViewModelFactory {
    /**
     * Only one positional parameter is read; any extras are ignored.
     */
    fun create(scope: Scope, parameters: ParametersHolder) =
            FillInsuranceDataViewModel(
                    fillInsuranceDataType = parameters.get(0),
                    checkoutRepository = scope.get(),
                    errorReporter = scope.get()
            )
}
