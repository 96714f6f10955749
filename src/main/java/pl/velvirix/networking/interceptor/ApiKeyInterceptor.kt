/*
 * OkHttp interceptor that appends an X-Api-Key header to every request before passing it down the
 * chain.
 */
package pl.velvirix.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newRequest = request.newBuilder()
            .addHeader("X-Api-Key", "YOUR_API_KEY")
            .build()

        return chain.proceed(newRequest)
    }
}
