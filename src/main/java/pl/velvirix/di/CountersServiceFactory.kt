/*
 * Supplies the counters API by fetching the Retrofit qualified "apiAuthRetrofit" from the scope
 * and having it generate the interface implementation.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.counters.CountersApi
import retrofit2.Retrofit

internal object CountersServiceFactory : (Scope, ParametersHolder) -> CountersApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountersApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(CountersApi::class.java)
    }
}
