/*
 * Builds the authenticated API client by taking the builder resolved under apiClientBuilder and
 * attaching one AuthInterceptor to it in two roles.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.networking.interceptor.AuthInterceptor
import okhttp3.OkHttpClient

object ApiAuthClientFactory {
    fun createApiClient(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // One instance fills both roles, and OkHttp calls the authenticator on 401 responses, so
        // the class must implement both interfaces.
        val authInterceptor = AuthInterceptor(
            context = scope.get(),
            accountManager = scope.get()
        )
        return scope.get<OkHttpClient.Builder>(qualifier = named("apiClientBuilder"))
            .addInterceptor(interceptor = authInterceptor)
            .authenticator(authenticator = authInterceptor)
            .build()
    }
}
