/*
 * Sends stored cookie strings as Cookie headers on each request and replaces the store with the
 * Set-Cookie values of each response that has any.
 */
package pl.velvirix.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import pl.velvirix.lib_persistence.preferences.CookiesPreferences

internal class CookieInterceptor(
    private val dataStore: CookiesPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        // add cookies to request header
        dataStore.cookies.forEach {
            // Each stored value becomes its own Cookie header.
            builder.addHeader("Cookie", it)
        }

        val response = chain.proceed(builder.build())

        // save cookies from response
        val cookies = response.headers("Set-Cookie")
        // A response without Set-Cookie keeps the old cookies; one with any overwrites the whole
        // set.
        if (cookies.isNotEmpty()) {
            dataStore.cookies = cookies
        }

        return response
    }
}
