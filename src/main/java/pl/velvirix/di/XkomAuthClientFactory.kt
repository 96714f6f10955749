package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import app.socket.ApiClient

object XkomAuthClientFactory {
    fun createXkomAuthClient(scope: Scope, parameters: ParametersHolder): ApiClient {
        // Uses the "xkomAuthClientBuilder" builder, not "apiClientBuilder", and builds it with
        // nothing added.
        return scope.get<ApiClient.Builder>(token = TokenFactory.ofName("xkomAuthClientBuilder")).build()
    }
}
