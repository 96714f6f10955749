/*
 * Resolves the unnamed PaymentsApi from the scope and wraps it in a newly created
 * PaymentsApiService; the parameters argument plays no part.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.payments.PaymentsApi
import pl.velvirix.lib_service.service.payments.PaymentsApiService

internal object PaymentsServiceDefinition {
    fun createPaymentsService(scope: Scope, parameters: ParametersHolder): PaymentsApiService {
        val paymentsApi: PaymentsApi = scope.get<PaymentsApi>(PaymentsApi::class, null, null);
        return PaymentsApiService(paymentsApi);
    };
}
