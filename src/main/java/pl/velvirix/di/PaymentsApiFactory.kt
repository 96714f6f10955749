/*
 * Module-internal factory that builds PaymentsApi through Retrofit's create on the instance
 * registered as apiAuthRetrofit, the same one the other API factories here use.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.payments.PaymentsApi
import retrofit2.Retrofit
import retrofit2.create

internal object PaymentsApiFactory {
    fun createPaymentsApi(scope: Scope, parameters: ParametersHolder): PaymentsApi {
        return scope.get<Retrofit>(qualifier = named("apiAuthRetrofit")).create<PaymentsApi>()
    }
}
