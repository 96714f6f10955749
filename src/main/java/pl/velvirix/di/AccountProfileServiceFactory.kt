/*
 * Builds the account profile API for the dependency container: it fetches the Retrofit registered
 * under the "apiAuthRetrofit" qualifier and lets Retrofit generate the interface implementation,
 * ignoring any parameters.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.account_profile.AccountProfileApi
import retrofit2.Retrofit

internal object AccountProfileServiceFactory : (Scope, ParametersHolder) -> AccountProfileApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountProfileApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(AccountProfileApi::class.java)
    }
}
