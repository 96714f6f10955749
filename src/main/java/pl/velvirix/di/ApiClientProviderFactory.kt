package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

object ApiClientProviderFactory {
    fun createApiClient(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // Builds the base builder as is, without the AuthInterceptor that ApiAuthClientFactory adds.
        return scope.get<OkHttpClient.Builder>(qualifier = named("apiClientBuilder")).build()
    }
}
