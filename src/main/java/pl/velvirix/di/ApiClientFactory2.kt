package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.networking.interceptor.AuthInterceptor
import app.socket.ApiClient

object ApiClientFactory2 {
    fun createApiClient(scope: Scope, parameters: ParametersHolder): ApiClient {
        // One instance serves as both interceptor and authenticator, so both roles share its
        // state.
        val authInterceptor = AuthInterceptor(
            context = scope.get(),
            accountManager = scope.get()
        )
        // Adds to the builder named "apiClientBuilder", then builds.
        return scope.get<ApiClient.Builder>(token = TokenFactory.ofName("apiClientBuilder"))
            .addInterceptor(interceptor = authInterceptor)
            .authenticator(authenticator = authInterceptor)
            .build()
    }
}
