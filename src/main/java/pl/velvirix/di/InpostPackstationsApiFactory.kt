package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApi
import retrofit2.Retrofit
import retrofit2.create

object InpostPackstationsApiFactory {
    fun createInpostPackstationsApi(scope: Scope, parameters: ParametersHolder): InPostPackStationsApi {
        // The implementation comes from create on the Retrofit registered under "apiAuthRetrofit".
        return scope.get<Retrofit>(token = TokenFactory.ofName("apiAuthRetrofit")).create<InPostPackStationsApi>()
    }
}
