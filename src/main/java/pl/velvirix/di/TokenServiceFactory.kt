/*
 * Creates the token API from the Retrofit qualified "xkomAuthRetrofit", not from the
 * "apiAuthRetrofit" that the other API factories use, so token calls go through that separate
 * setup.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.token.TokenApi
import retrofit2.Retrofit

internal object TokenServiceFactory : (Scope, ParametersHolder) -> TokenApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenApi {
        return scope.get<Retrofit>(named("xkomAuthRetrofit"), null).create(TokenApi::class.java)
    }
}
