/*
 * Supplies InPostPackStationsApi by calling Retrofit's reified create on the instance named
 * apiAuthRetrofit, and Koin throws here if no Retrofit is registered under that name.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApi
import retrofit2.Retrofit
import retrofit2.create

object InpostPackstationsApiFactory {
    fun createInpostPackstationsApi(scope: Scope, parameters: ParametersHolder): InPostPackStationsApi {
        return scope.get<Retrofit>(qualifier = named("apiAuthRetrofit")).create<InPostPackStationsApi>()
    }
}
