/*
 * Supplies the categories API to the container: the Retrofit qualified "apiAuthRetrofit" is
 * resolved from the scope and generates the interface implementation.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.categories.CategoriesApi
import retrofit2.Retrofit

internal object CategoriesServiceFactory : (Scope, ParametersHolder) -> CategoriesApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoriesApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(CategoriesApi::class.java)
    }
}
