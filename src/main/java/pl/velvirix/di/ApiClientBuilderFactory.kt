/*
 * Assembles the unbuilt OkHttp builder for the API clients, with ten application interceptors, a
 * disk cache and fixed timeouts. It returns the builder rather than a client, so callers such as
 * ApiAuthClientFactory can add more before calling build(). Its dependencies come from the Koin
 * scope, including the Moshi named apiMoshi.
 */
package pl.velvirix.di

import android.content.Context
import debug.DebugInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import pl.velvirix.networking.interceptor.ApiKeyInterceptor
import pl.velvirix.networking.interceptor.ClientVersionInterceptor
import pl.velvirix.networking.interceptor.CookieInterceptor
import pl.velvirix.networking.interceptor.ErrorInterceptor
import pl.velvirix.networking.interceptor.SensitiveArgsLogInterceptor
import pl.velvirix.networking.interceptor.ShopPlaceholderInterceptor
import pl.velvirix.networking.interceptor.TimeZoneInterceptor
import pl.velvirix.networking.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient

object ApiClientBuilderFactory {
    fun createApiClientBuilder(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // Context supplies the cache directory and the DebugInterceptor.
        val context: Context = scope.get()
        val interceptor = HttpLoggingInterceptor().apply {
            // BASIC logs only request lines and response status, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        // Interceptors run in the order they are added, so ErrorInterceptor sees each request
        // first and each response last, after every later interceptor has handled it.
        return OkHttpClient.Builder()
            .addInterceptor(
                interceptor = ErrorInterceptor(
                    globalMessageDispatcher = scope.get(),
                    moshi = scope.get(qualifier = named("apiMoshi"))
                )
            )
            .addInterceptor(interceptor = ApiKeyInterceptor())
            .addInterceptor(interceptor = ClientVersionInterceptor())
            .addInterceptor(interceptor = ShopPlaceholderInterceptor())
            .addInterceptor(interceptor = CookieInterceptor(dataStore = scope.get()))
            .addInterceptor(interceptor = TimeZoneInterceptor())
            .addInterceptor(interceptor = interceptor)
            .addInterceptor(interceptor = DebugInterceptor(context))
            .addInterceptor(interceptor = UserAgentInterceptor())
            .addInterceptor(
                interceptor = SensitiveArgsLogInterceptor(
                    errorReporter = scope.get()
                )
            )
            .cache(cache = Cache(
                directory = context.cacheDir,
                maxSize = 10L * 1024 * 1024
            ))
            .retryOnConnectionFailure(retryOnConnectionFailure = false)
            .connectTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .readTimeout(timeout = 30, unit = TimeUnit.SECONDS)
    }
}
