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

/**
 * Returns an unbuilt builder, so each consumer can add settings before calling build().
 */
internal object ApiClientFactory : (Scope, ParametersHolder) -> OkHttpClient.Builder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // The Context is used only by DebugInterceptor.
        val context = scope.get<Context>(null, null)
        val logging = HttpLoggingInterceptor().apply {
            // BODY logs full request and response headers and bodies; only Authorization is
            // masked.
            level = HttpLoggingInterceptor.Level.BODY
            // keep credentials out of the logged headers
            redactHeader("Authorization")
        }

        // ErrorInterceptor needs the Moshi named "apiMoshi"; Koin throws here if it is not
        // registered.
        return OkHttpClient.Builder()
            .a(ErrorInterceptor(scope.get(null, null), scope.get(named("apiMoshi"), null)))
            .a(ShopPlaceholderInterceptor())
            .a(logging)
            .a(DebugInterceptor(context))
            .a(UserAgentInterceptor())
            .a(SensitiveArgsLogInterceptor(scope.get(null, null)))
            .i(false)
            .R(30, TimeUnit.SECONDS)
            .U(30, TimeUnit.SECONDS)
    }
}
