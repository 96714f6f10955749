package pl.velvirix.networking.interceptor

import app.socket.Interceptor
import okhttp3.Response

import pl.velvirix.lib_persistence.preferences.CookiesPreferences

internal class CookieInterceptor(
    private val dataStore: CookiesPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.d()
        val builder = originalRequest.i()

        // add cookies to request header
        dataStore.cookies2.forEach {
            builder.a("Cookie", it)
        }

        val response = chain.a(builder.b())

        // save cookies from response
        val cookies = response.l("Set-Cookie")
        // A response without Set-Cookie keeps the stored cookies; any Set-Cookie replaces the
        // whole stored set.
        if (cookies.isNotEmpty()) {
            dataStore.cookies = cookies
        }

        return response
    }
}
