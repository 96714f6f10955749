/*
 * Appends an Accept header asking for JSON to each outgoing request, then passes the rebuilt
 * request down the chain.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AcceptHeaderInterceptor(
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestWithAcceptHeader = originalRequest.newBuilder().apply {
            addHeader("Accept", "application/json")
        }.build()

        return chain.proceed(requestWithAcceptHeader)

    }



}
