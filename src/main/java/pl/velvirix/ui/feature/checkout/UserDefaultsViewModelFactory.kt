/*
 * Builds a UserDefaultsDepartmentsViewModel from a Koin scope, with the fixed default Clock as its
 * time source and an optional starting department id.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.UserDefaultsDepartmentsViewModel

internal object UserDefaultsViewModelFactory {
    /**
     * getOrNull looks up the department id by type, so omitting it yields null rather than
     * failing.
     */
    fun create(scope: Scope, parameters: ParametersHolder) = UserDefaultsDepartmentsViewModel(
            checkoutRepository = scope.get(),
            departmentsRepository = scope.get(),
            checkoutManager = scope.get(),
            errorReporter = scope.get(),
            nowProvider = Clock.DEFAULT,
            initialDepartmentId = parameters.getOrNull()
    )
}
