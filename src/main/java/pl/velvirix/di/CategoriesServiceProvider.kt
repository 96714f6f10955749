/*
 * Resolves CategoriesApi from the current Koin scope and passes it by the named argument
 * categoriesApi to a new CategoriesApiService.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.categories.CategoriesApi
import pl.velvirix.lib_service.service.categories.CategoriesApiService

object CategoriesServiceProvider {

  fun Scope.createCategoriesService(parameters: ParametersHolder): CategoriesApiService {
    val api = get<CategoriesApi>()
    return CategoriesApiService(categoriesApi = api)
  }

}
