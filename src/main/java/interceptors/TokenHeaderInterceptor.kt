/*
 * Adds the decrypted access token as a tokenUUID header and a JSON Accept header to each request
 * before passing it down the chain.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import app.session.SessionPrefs

class TokenHeaderInterceptor(
    private val configuration: SessionPrefs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestWithToken = originalRequest.newBuilder().apply {
            val token = configuration.getDecryptedAccessToken()
            // An empty stored token leaves tokenUUID off instead of sending a blank value.
            if (token.isNotEmpty()) {
                header("tokenUUID", token)
            }
            addHeader("Accept", "application/json")
        }.build()

        return chain.proceed(requestWithToken)

    }



}
