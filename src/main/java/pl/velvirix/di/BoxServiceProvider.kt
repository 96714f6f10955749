/*
 * Creates a BoxApiService around the BoxApi that the calling Koin scope resolves. The object is
 * internal to its module.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.box.BoxApi
import pl.velvirix.lib_service.service.box.BoxApiService

internal object BoxServiceProvider {

  fun Scope.createBoxService(parameters: ParametersHolder): BoxApiService {
    val boxApi = get<BoxApi>()
    return BoxApiService(boxApi)
  }

}
