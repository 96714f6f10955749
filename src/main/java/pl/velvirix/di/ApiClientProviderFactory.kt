package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import app.socket.ApiClient

object ApiClientProviderFactory {
    fun createApiClient(scope: Scope, parameters: ParametersHolder): ApiClient {
        // Builds the base builder as is, without the AuthInterceptor that ApiClientFactory2 adds.
        return scope.get<ApiClient.Builder>(token = TokenFactory.ofName("apiClientBuilder")).build()
    }
}
