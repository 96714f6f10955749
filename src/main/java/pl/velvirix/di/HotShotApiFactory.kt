package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.hot_shot.HotShotsApi
import retrofit2.Retrofit
import retrofit2.create

object HotShotApiFactory {
    fun createHotShotApi(scope: Scope, parameters: ParametersHolder): HotShotsApi {
        // Built from the "apiAuthRetrofit" Retrofit, like GroupsApi and OrdersApi.
        return scope.get<Retrofit>(token = TokenFactory.ofName("apiAuthRetrofit")).create<HotShotsApi>()
    }
}
