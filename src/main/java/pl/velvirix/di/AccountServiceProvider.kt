/*
 * Builds an AccountApiService by resolving AccountApi from the calling Koin scope and wrapping it.
 * Being internal, it is callable only within its module.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.account.AccountApi
import pl.velvirix.lib_service.service.account.AccountApiService

internal object AccountServiceProvider {

  fun Scope.createAccountService(parameters: ParametersHolder): AccountApiService {
    val accountApi = get<AccountApi>()
    return AccountApiService(accountApi)
  }

}
