/*
 * Provides the box API by fetching the "apiAuthRetrofit" Retrofit from the scope and creating a
 * proxy for the interface.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.box.BoxApi
import retrofit2.Retrofit

internal object BoxServiceFactory : (Scope, ParametersHolder) -> BoxApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BoxApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(BoxApi::class.java)
    }
}
