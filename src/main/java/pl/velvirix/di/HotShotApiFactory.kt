/*
 * Turns the HotShotsApi interface into a working implementation by asking the Retrofit instance
 * named apiAuthRetrofit to generate a proxy for it.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.hot_shot.HotShotsApi
import retrofit2.Retrofit
import retrofit2.create

object HotShotApiFactory {
    fun createHotShotApi(scope: Scope, parameters: ParametersHolder): HotShotsApi {
        return scope.get<Retrofit>(qualifier = named("apiAuthRetrofit")).create<HotShotsApi>()
    }
}
