/*
 * Builds an AddDepartmentViewModel from a Koin scope, with the fixed default Clock as its time
 * source.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.AddDepartmentViewModel

internal object AddDepartmentViewModelFactory {
    /**
     * getOrNull looks up the initial department id by type, so callers may pass none and the view
     * model then receives null.
     */
    fun create(scope: Scope, parameters: ParametersHolder) = AddDepartmentViewModel(
            checkoutRepository = scope.get(),
            departmentsRepository = scope.get(),
            nowProvider = Clock.DEFAULT,
            errorReporter = scope.get(),
            initialDepartmentId = parameters.getOrNull()
    )
}
