/*
 * Prepares the shared HTTP client configuration. It resolves the Android context and other
 * dependencies from the scope, stacks the request interceptors, and sets the timeouts and retry
 * policy. It returns an OkHttpClient.Builder that has not been built, so each consumer can add its
 * own settings before calling build().
 */
package pl.velvirix.di

import android.content.Context
import debug.DebugInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.networking.interceptor.ErrorInterceptor
import pl.velvirix.networking.interceptor.SensitiveArgsLogInterceptor
import pl.velvirix.networking.interceptor.ShopPlaceholderInterceptor
import pl.velvirix.networking.interceptor.UserAgentInterceptor

internal object ApiClientFactory : (Scope, ParametersHolder) -> OkHttpClient.Builder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        val context = scope.get<Context>(null, null)
        val logging = HttpLoggingInterceptor().apply {
            // BASIC logs only request lines and response status, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
            // keep credentials out of the logged headers
            redactHeader("Authorization")
        }

        // OkHttp runs application interceptors in the order they are added, so ErrorInterceptor is
        // the outermost one and sees each response after all the later interceptors have handled
        // it. Connection failures are not retried silently, and the connect and read steps each
        // time out after 30 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(ErrorInterceptor(scope.get(null, null), scope.get(named("apiMoshi"), null)))
            .addInterceptor(ShopPlaceholderInterceptor())
            .addInterceptor(logging)
            .addInterceptor(DebugInterceptor(context))
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(SensitiveArgsLogInterceptor(scope.get(null, null)))
            .retryOnConnectionFailure(false)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
    }
}
