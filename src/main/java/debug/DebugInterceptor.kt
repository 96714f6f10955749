package debug

import android.content.Context
import android.content.pm.ApplicationInfo

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

/**
 * In a debuggable build, logs each call with its status and duration; otherwise the request only
 * passes through.
 */
class DebugInterceptor(context: Context) : Interceptor {

    private val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!debuggable) {
            return chain.proceed(request)
        }

        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Timber.d("${request.method} ${request.url} -> ${response.code} (${tookMs} ms)")
        return response
    }
}
