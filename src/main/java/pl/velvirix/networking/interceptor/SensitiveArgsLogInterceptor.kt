package pl.velvirix.networking.interceptor

import kotlin.coroutines.Continuation

import okhttp3.Interceptor
import okhttp3.Response

import pl.velvirix.lib_common.error.ErrorReporter

import retrofit2.Invocation

/**
 * Hands every request to the error reporter's request log (method, URL and the arguments of the
 * API call), so crash reports show the latest requests. Endpoints marked with MethodMarker carry
 * secrets (passwords, tokens), so their arguments are left out.
 */
class SensitiveArgsLogInterceptor(
    private val errorReporter: ErrorReporter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val args = if (invocation == null || invocation.method().hasMarkerAnnotation()) {
            ""
        } else {
            // A suspend endpoint's last argument is its continuation, which is no argument of the call.
            invocation.arguments().filterNot { it is Continuation<*> }
                .takeIf { it.isNotEmpty() }?.joinToString(prefix = " args: ").orEmpty()
        }
        errorReporter.logInfo("${request.method} ${request.url}$args")

        return chain.proceed(request)
    }
}
