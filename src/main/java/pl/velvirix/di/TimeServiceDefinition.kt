/*
 * Produces a TimeApi proxy from the Retrofit named apiAuthRetrofit; Koin throws if no Retrofit is
 * bound under that name.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.time.TimeApi
import retrofit2.Retrofit

internal object TimeServiceDefinition {
    fun createTimeService(scope: Scope, parameters: ParametersHolder): TimeApi {
        val apiAuthRetrofit: Retrofit = scope.get<Retrofit>(Retrofit::class, named("apiAuthRetrofit"), null);
        return apiAuthRetrofit.create(TimeApi::class.java);
    };
}
