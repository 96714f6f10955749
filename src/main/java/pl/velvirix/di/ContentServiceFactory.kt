/*
 * Provides the content API by resolving the Retrofit named "apiAuthRetrofit" and letting it create
 * the interface implementation; parameters are unused.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.content.ContentApi
import retrofit2.Retrofit

internal object ContentServiceFactory : (Scope, ParametersHolder) -> ContentApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(ContentApi::class.java)
    }
}
