/*
 * Adds a bearer token from the Android AccountManager to requests and, as an OkHttp Authenticator,
 * fetches a new token when challenged. intercept reads the cached token, refreshes it under a lock
 * once its stored expiry passes, and sets Authorization only for a non-blank token. authenticate
 * invalidates the rejected token, gets a fresh one and retries once, removing the account if the
 * authenticator fails. Both use the first account of the app's account type.
 */
package pl.velvirix.networking.interceptor

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.content.Context

import java.io.IOException
import java.time.Duration
import java.time.Instant

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import pl.velvirix.R
import pl.velvirix.networking.error.report

import timber.log.Timber

class AuthInterceptor(
    private val context: Context,
    private val accountManager: AccountManager
) : Authenticator, Interceptor {
    private fun toBearer(token: String) = "Bearer $token"

    private fun findAccount(): Account? = accountManager
        .getAccountsByType(context.getString(R.string.account_type))
        .firstOrNull()

    private fun getCachedToken(): String? =
        findAccount()?.let { accountManager.peekAuthToken(it, "auth.bearer") }

    /**
     * A missing account, expiry or numeric expiry counts as expired; the value is epoch seconds.
     */
    private fun isTokenExpired() = findAccount()?.let { acc ->
        val expiration = accountManager.getUserData(acc, "key_token_expires")?.toLongOrNull()
        expiration?.let { ex ->
            Instant.now().isAfter(Instant.ofEpochSecond(ex))
        }
    } ?: true


    private fun logTokenExpiry() {
        try {
            findAccount()?.let { acc ->
                val expiration = accountManager.getUserData(acc, "key_token_expires")
                val now = Instant.now()
                val expire = Instant.ofEpochSecond(expiration!!.toLong())
                val expired = now.isAfter(expire)
                val dur = Duration.between(now, expire)
                Timber.d("Token will be expired in: $dur expired:$expired")
            }
        } catch (e: Exception) {
            report(e)
        }
    }

    /**
     * Invalidating the cached token first makes blockingGetAuthToken ask the authenticator for a
     * new one; any failure is reported and gives null.
     */
    private fun refreshToken(): String? = findAccount()?.let { acc ->
        try {
            getCachedToken()?.let { t ->
                accountManager.invalidateAuthToken(
                    context.getString(R.string.account_type), t
                )
            }
            accountManager.blockingGetAuthToken(acc, "auth.bearer", false)
        } catch (e: Exception) {
            report(e)
            null
        }
    }

    private fun withToken(response: Response, newToken: String): Request =
        response.request.newBuilder().removeHeader(AUTHORIZATION_HEADER)
            .header(AUTHORIZATION_HEADER, toBearer(newToken))
            .build()

    /**
     * Counts the response plus each priorResponse, starting at 1: a first 401 gives 2, the 401 to
     * a retry gives 3.
     */
    private fun countResponses(originalResponse: Response?): Int {
        var result = 1
        var response = originalResponse
        while (response != null) {
            result++
            response = response.priorResponse
        }
        return result
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.e("Trying to authenticate... for ${response.request.url}")

        val token = getCachedToken()
        val runId = countResponses(response)
        // So exactly one retry is attempted.
        if (runId >= 3) {
            Timber.w("Too many retries, giving up ")
            return null
        }
        // The token is invalidated only if still cached, so a thread arriving after another
        // refreshed leaves the new token alone.
        synchronized(this) {
            if (token != null && token == getCachedToken()) {
                Timber.e("invalidating token for ${response.request.url}")
                accountManager.invalidateAuthToken(
                    context.getString(R.string.account_type), token
                )
            }
        }

        // Get account
        val acc =  findAccount()
        if (acc == null) {
            Timber.w("Failed to get account, giving up")
            return null
        }
        // A network failure keeps the account; an authenticator failure removes it
        var client = false
        val refreshedToken = try {
            accountManager.blockingGetAuthToken(acc, "auth.bearer", false)
        } catch (e: IOException) {
            report(e)
            client = true
            null
        } catch (ea: AuthenticatorException) {
            report(ea)
            null
        }

        // A null token returned without an exception also removes the account, since client stays
        // false.
        if (refreshedToken == null) {
            if (!client) {
                Timber.w("Removing account for ${response.request.url}")
                accountManager.removeAccountExplicitly(acc)
            }
            return null
        }


        Timber.e("Token refreshed for ${response.request.url}")
        return withToken(response, refreshedToken)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        logTokenExpiry()

        // The lock stops concurrent requests refreshing at once; a failed refresh sends the
        // request without Authorization.
        val t = synchronized(this) {
            val t = getCachedToken()
            val tok = if (t != null && isTokenExpired()) {
                refreshToken()
            } else {
                t
            }
            tok
        }
        val newRequest = chain.request().newBuilder()

        if (t != null && t.isNotBlank()) {
            newRequest.addHeader(AUTHORIZATION_HEADER, toBearer(t))
        }
        return chain.proceed(newRequest.build())
    }


    companion object {

        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
