/*
 * Builds the account API for the container by asking the scope for the Retrofit qualified
 * "apiAuthRetrofit" and having it generate the interface proxy.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.account.AccountApi
import retrofit2.Retrofit

internal object AccountServiceFactory : (Scope, ParametersHolder) -> AccountApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(AccountApi::class.java)
    }
}
