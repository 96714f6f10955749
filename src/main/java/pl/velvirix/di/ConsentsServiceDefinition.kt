/*
 * Creates a ConsentsApi proxy from the Retrofit bound as apiAuthRetrofit, so consent calls share
 * that instance's client, base URL, converter and call adapter.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.consents.ConsentsApi
import retrofit2.Retrofit

internal object ConsentsServiceDefinition {
    fun createConsentsService(scope: Scope, parameters: ParametersHolder): ConsentsApi {
        val apiAuthRetrofit: Retrofit = scope.get<Retrofit>(Retrofit::class, named("apiAuthRetrofit"), null);
        return apiAuthRetrofit.create(ConsentsApi::class.java);
    };
}
