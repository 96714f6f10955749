/*
 * Builds an AccountProfileApiService for a Koin scope by resolving the AccountProfileApi
 * registered in that scope and passing it to the service constructor.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.account_profile.AccountProfileApi
import pl.velvirix.lib_service.service.account_profile.AccountProfileApiService

object AccountProfileServiceProvider {
  fun Scope.createAccountProfileService(parameters: ParametersHolder): AccountProfileApiService {
    val api = get<AccountProfileApi>()
    return AccountProfileApiService(api)
  }
}
