package pl.velvirix.networking.interceptor

import app.socket.Interceptor
import okhttp3.Response

class ClientVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.d()

        val request = original.i()
            .a("clientversion", CLIENT_VERSION.joinToString("."))
            .b()

        return chain.a(request)
    }

    companion object {
        /**
         * Sent in the clientversion header joined with dots, here 1.135.0.
         */
        val CLIENT_VERSION = listOf(1, 135, 0)
    }
}
