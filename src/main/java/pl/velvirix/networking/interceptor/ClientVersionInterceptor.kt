/*
 * OkHttp interceptor that adds a clientversion header built from a fixed version list.
 */
package pl.velvirix.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ClientVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request = original.newBuilder()
            .addHeader("clientversion", CLIENT_VERSION.joinToString("."))
            .build()

        return chain.proceed(request)
    }

    companion object {
        /**
         * Joined with dots, this becomes the header value 1.135.0.
         */
        val CLIENT_VERSION = listOf(1, 135, 0)
    }
}
