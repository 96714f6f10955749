/*
 * Builds the client from the builder registered as xkomAuthClientBuilder without changing it,
 * unlike ApiAuthClientFactory, which adds an AuthInterceptor first.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

object XkomAuthClientFactory {
    fun createXkomAuthClient(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return scope.get<OkHttpClient.Builder>(qualifier = named("xkomAuthClientBuilder")).build()
    }
}
