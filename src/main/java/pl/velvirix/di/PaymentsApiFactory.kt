package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.payments.PaymentsApi
import retrofit2.Retrofit
import retrofit2.create

object PaymentsApiFactory {
    fun createPaymentsApi(scope: Scope, parameters: ParametersHolder): PaymentsApi {
        // Shares the "apiAuthRetrofit" Retrofit; create returns the PaymentsApi implementation.
        return scope.get<Retrofit>(token = TokenFactory.ofName("apiAuthRetrofit")).create<PaymentsApi>()
    }
}
