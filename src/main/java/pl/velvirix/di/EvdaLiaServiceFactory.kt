/*
 * Builds the EvdaLiaApi proxy from the Retrofit qualified "apiAuthRetrofit", which is resolved
 * from the scope; any parameters passed in are ignored.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.virtual_assistant.EvdaLiaApi
import retrofit2.Retrofit

internal object EvdaLiaServiceFactory : (Scope, ParametersHolder) -> EvdaLiaApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvdaLiaApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(EvdaLiaApi::class.java)
    }
}
