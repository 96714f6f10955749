package pl.velvirix.networking.interceptor

import app.socket.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.d()

        // Every outgoing request gets the X-Api-Key header.
        val newRequest = request.i()
            .a("X-Api-Key", "YOUR_API_KEY")
            .b()

        return chain.a(newRequest)
    }
}
