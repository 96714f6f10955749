package interceptors

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.extensions.getOrNull
import app.extensions.toErrorStatus
import di.MasterpassFlowFactory
import api.model.McwRefreshTokenRequest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.weldarex.masterpass.error.MCWErrorStatus
import app.session.SessionPrefs

class TokenRefreshInterceptor(
    private val context: Context,
    private val configuration: SessionPrefs
) : Interceptor {
    /** Request synchronization lock: if a token expires, only one request will perform a refresh call, while others will use the new token */
    private val lock = Any()

    /**
     * Only these statuses trigger the refresh path.
     */
    private fun MCWErrorStatus.isTokenError() = this in arrayOf(
        MCWErrorStatus.USER_NOT_LOGGED_IN,
        MCWErrorStatus.ERROR_TOKEN_EXPIRED,
        MCWErrorStatus.TOKEN_ALREADY_INACTIVE,
        MCWErrorStatus.TOKEN_ALREADY_EXISTS
    )

    /**
     * peekBody reads at most 512 bytes without consuming the body. The JSON between the first "["
     * and last "]" gives "status" with quotes stripped, and a missing status becomes an empty
     * string.
     */
    private fun Response.parseErrorStatus() =
        (peekBody(512).string()
            .substringAfter("[")
            .substringBeforeLast("]")
            .let { Gson().fromJson(it, JsonObject::class.java) }
            .getOrNull("status")?.toString() ?: "")
            .replace("\"", "")
            .toErrorStatus()

    private fun Request.withToken(): Request =
        newBuilder().header("tokenUUID", configuration.getDecryptedAccessToken()).build()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Captured before sending, so a change seen inside the lock means another request
        // already refreshed.
        val requestToken = configuration.getDecryptedAccessToken()
        val response = chain.proceed(chain.request())
        val originalRequest = chain.request()

        // Token errors are only looked for on 400 and 500 responses; every other code passes
        // through unchanged.
        if (response.code == 400 || response.code == 500) {
            if (runCatching { response.parseErrorStatus() }.getOrNull()?.isTokenError() == true) {

                synchronized(lock) {
                    // Unchanged token: no other request has refreshed yet, so this one performs
                    // the refresh.
                    if (requestToken == configuration.getDecryptedAccessToken()) {
                        val refreshed = MasterpassFlowFactory.tokenApi().refreshToken(
                            McwRefreshTokenRequest(
                                merchantNumber = configuration.merchantId,
                                refreshToken = configuration.getDecryptedRefreshToken()
                            )
                        ).execute().body()
                        // Without new tokens the failed response is returned as it is.
                        if (refreshed?.accessToken.isNullOrEmpty()) return response
                        configuration.storeTokens(refreshed?.accessToken, refreshed?.refreshToken)
                        // The request is retried once with the new token.
                        response.close()
                        return chain.proceed(originalRequest.withToken())
                    } else {
                        // Another request refreshed meanwhile; retry with the current token.
                        response.close()
                        return chain.proceed(originalRequest.withToken())
                    }
                }

            }
        }
        return response
    }


}
