/*
 * Wraps the scope's BoxItemsApi in a new BoxItemsApiService. Because of @JvmStatic, Java can call
 * it as a static method taking the Scope first.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.box_items.BoxItemsApi
import pl.velvirix.lib_service.service.box_items.BoxItemsApiService

object BoxItemsServiceProvider {

  @JvmStatic
  fun Scope.createBoxItemsService(parameters: ParametersHolder): BoxItemsApiService {
    val api = get<BoxItemsApi>()
    return BoxItemsApiService(api)
  }

}
