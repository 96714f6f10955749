/*
 * Supplies the box items API by resolving the Retrofit qualified "apiAuthRetrofit" from the scope
 * and generating the interface implementation with it.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.box_items.BoxItemsApi
import retrofit2.Retrofit

internal object BoxItemsServiceFactory : (Scope, ParametersHolder) -> BoxItemsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BoxItemsApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(BoxItemsApi::class.java)
    }
}
