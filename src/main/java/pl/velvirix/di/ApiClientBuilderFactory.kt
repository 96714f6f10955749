package pl.velvirix.di

import android.content.Context
import b9.InspectorInterceptor
import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import pl.velvirix.networking.interceptor.ApiKeyInterceptor2
import pl.velvirix.networking.interceptor.ClientVersionInterceptor
import pl.velvirix.networking.interceptor.CookieInterceptor
import pl.velvirix.networking.interceptor.ErrorInterceptor
import pl.velvirix.networking.interceptor.SensitiveArgsLogInterceptor
import pl.velvirix.networking.interceptor.ShopPlaceholderInterceptor
import pl.velvirix.networking.interceptor.TimeZoneInterceptor
import pl.velvirix.networking.interceptor.UserAgentInterceptor
import app.socket.ApiClient

object ApiClientBuilderFactory {
    /**
     * Returns the builder unbuilt so other factories can add interceptors or an authenticator
     * before build().
     */
    fun createApiClientBuilder(scope: Scope, parameters: ParametersHolder): ApiClient.Builder {
        // Context supplies the cache directory and the InspectorInterceptor.
        val context: Context = scope.get()
        val interceptor = HttpLoggingInterceptor().apply {
            // BODY logs request and response headers and bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Interceptors are registered in the order listed; keep that order when adding or moving
        // one. Cache is 10L * 1024 * 1024 = 10,485,760 bytes (10 MiB) in cacheDir; both timeouts
        // are 30 s.
        return ApiClient.Builder()
            .addInterceptor(
                interceptor = ErrorInterceptor(
                    uiEventBus = scope.get(),
                    moshi = scope.get(token = TokenFactory.ofName("apiMoshi"))
                )
            )
            .addInterceptor(interceptor = ApiKeyInterceptor2())
            .addInterceptor(interceptor = ClientVersionInterceptor())
            .addInterceptor(interceptor = ShopPlaceholderInterceptor())
            .addInterceptor(interceptor = CookieInterceptor(cookiesPreferences = scope.get()))
            .addInterceptor(interceptor = TimeZoneInterceptor())
            .addInterceptor(interceptor = interceptor)
            .addInterceptor(interceptor = InspectorInterceptor(context))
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
