/*
 * Builds a CountersApiService by resolving CountersApi from the calling Koin scope and passing it
 * as the countersApi argument.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.counters.CountersApi
import pl.velvirix.lib_service.service.counters.CountersApiService

object CountersServiceProvider {

  fun Scope.createCountersService(parameters: ParametersHolder): CountersApiService {
    val api = get<CountersApi>()
    return CountersApiService(countersApi = api)
  }

}
