/*
 * Account authenticator for one account type that issues bearer tokens. addAccount refuses a
 * second account; otherwise it returns an intent for MainActivity. getAuthToken returns the cached
 * token or, when none is cached, treats the account password as a refresh token. It then exchanges
 * it through TokenRepository and stores the new access token, refresh token and expiry. Concurrent
 * getAuthToken calls are merged: only the first caller does the work, and it delivers one result
 * to every queued response. A refresh rejected with invalid_grant also posts SessionExpired on the
 * UiEventBus.
 */
package pl.velvirix.networking.oauth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.core.os.bundleOf
import java.time.Instant
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.runBlocking
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.TokenRepository
import pl.velvirix.lib_service.error.ApiTokenException
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.networking.oauth.AuthConstants.AUTH_TYPE_BEARER
import pl.velvirix.ui.MainActivity

class AccountAuthenticator(private val context: Context,
                           private val tokenRepository: TokenRepository,
                           private val globalMessageDispatcher: UiEventBus)
    : AbstractAccountAuthenticator(context) {

    // Definitions

    companion object {
        /**
         * The expiry is stored as absolute epoch seconds in the account's user data, as a string.
         * For example, if now is 1000 and expiresIn is 3600, the stored value is "4600".
         */
        fun storeTokenExpiry(accountManager: AccountManager,
                             account: Account?,
                             expiresIn: Int) {
            val expireAtEpochInSeconds = Instant.now().epochSecond + expiresIn
            accountManager.setUserData(account, AuthConstants.KEY_TOKEN_EXPIRES, expireAtEpochInSeconds.toString())
        }
    }

    // Variables

    private var tokenRequestInFlight: Boolean = false
    /**
     * Both this queue and tokenRequestInFlight are read and written only inside
     * synchronized(this).
     */
    private val pendingResponses: Queue<AccountAuthenticatorResponse> = LinkedList()

    // Methods

    override fun addAccount(response: AccountAuthenticatorResponse, accountType: String, authTokenType: String?,
                            requiredFeatures: Array<String>?, options: Bundle?): Bundle {
        // Only one account of this type may exist, so any existing account makes the call fail.
        val accounts: Array<out Account> = AccountManager.get(context).getAccountsByType(accountType)
        if (accounts.isNotEmpty()) {
            val errorMessage = context.getString(R.string.label_one_account_allowed)
            // The Toast is posted through a Handler on the main looper, so it appears on the main
            // thread whatever thread called addAccount.
            Looper.getMainLooper().apply {
                object : Handler(this) {
                    override fun handleMessage(msg: Message) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }.obtainMessage().sendToTarget()
            }
            return bundleOf(Pair(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_REMOTE_EXCEPTION)
                          , Pair(AccountManager.KEY_ERROR_MESSAGE, errorMessage))
        }
        // KEY_INTENT asks AccountManager to start MainActivity, and the response is passed along
        // in the extras.
        return bundleOf(Pair(AccountManager.KEY_INTENT, Intent(context, MainActivity::class.java)
                .apply { putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response) }))
    }

    /**
     * Returning Nothing? allows only null; this and the next three overrides have no further
     * behaviour.
     */
    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, bundle: Bundle): Nothing? {
        return null
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Nothing? {
        return null
    }

    override fun getAuthTokenLabel(authTokenType: String): Nothing? {
        return null
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, bundle: Bundle) : Nothing? {
        return null
    }

    /**
     * Removal is allowed for every account.
     */
    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse, account: Account): Bundle {
        return bundleOf(Pair(AccountManager.KEY_BOOLEAN_RESULT, true))
    }

    /**
     * Always returns null for the bearer type. Every caller, including this one, receives its
     * Bundle through onResult on its queued response.
     */
    override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, options: Bundle): Bundle? {
        // Other token types fail at once and are never queued.
        if (authTokenType != AUTH_TYPE_BEARER) {
            return bundleOf(Pair(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType"))
        }

        // The response is queued before the flag is checked. A caller that arrives while the
        // worker drains the queue is then still picked up by the worker's final check.
        synchronized(this) { pendingResponses.offer(response) }
        // Checking and setting the flag under one lock makes exactly one caller the worker. For
        // example, if A and B call together, A sets the flag and B gets true and returns null; A
        // later sends the result to both responses.
        val earlyReturn = synchronized(this) {
            if (tokenRequestInFlight) {
                true
            } else {
                tokenRequestInFlight = true
                false
            }
        }
        if (earlyReturn) {
            return null
        }

        val accountManager = AccountManager.get(context)
        // peekAuthToken reads only the cached token, without calling back into this authenticator.
        var authToken = accountManager.peekAuthToken(account, authTokenType)
        var result: Bundle = if (!authToken.isNullOrEmpty())
                bundleOf(
                    AccountManager.KEY_ACCOUNT_NAME to account.name,
                    AccountManager.KEY_ACCOUNT_TYPE to account.type,
                    AccountManager.KEY_AUTHTOKEN to authToken
                )
            else Bundle.EMPTY

        // If there is no cached token and no password, the result stays Bundle.EMPTY.
        if (authToken.isNullOrEmpty()) {
            accountManager.getPassword(account)?.let { refreshToken: String ->
                // Let's try refreshing token
                runBlocking {
                    val refreshTokenResponse = tokenRepository.refreshToken(refreshToken)
                    if (refreshTokenResponse is ResponseResult.Success) {
                        authToken = refreshTokenResponse.value.accessToken
                        accountManager.setAuthToken(account, AUTH_TYPE_BEARER, authToken)
                        // The refresh token returned by the refresh replaces the old one, so the
                        // next refresh uses it.
                        accountManager.setPassword(account, refreshTokenResponse.value.refreshToken)
                        storeTokenExpiry(accountManager, account, refreshTokenResponse.value.expiresIn)
                        // An empty access token from a successful refresh is reported as bad
                        // authentication.
                        result = if (authToken.isNotEmpty()) {
                            bundleOf(
                                AccountManager.KEY_ACCOUNT_NAME to account.name,
                                AccountManager.KEY_ACCOUNT_TYPE to account.type,
                                AccountManager.KEY_AUTHTOKEN to authToken
                            )
                        } else {
                            bundleOf(
                                AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_BAD_AUTHENTICATION,
                                AccountManager.KEY_ERROR_MESSAGE to "unknown error"
                            )
                        }
                    } else if (refreshTokenResponse is ResponseResult.Failure) {
                        result = refreshTokenResponse.exception.let {
                            // invalid_grant means the refresh token was refused, so the session is
                            // reported expired. Every other failure is reported as a network error
                            // carrying the exception message.
                            if (it is ApiTokenException && it.error == "invalid_grant") {
                                runBlocking {
                                    globalMessageDispatcher.sendEvent(UiEvent.SessionExpired)
                                }
                                bundleOf(
                                    AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_BAD_AUTHENTICATION,
                                    AccountManager.KEY_ERROR_MESSAGE to "not valid refresh token"
                                )
                            } else {
                                bundleOf(
                                    AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_NETWORK_ERROR,
                                    AccountManager.KEY_ERROR_MESSAGE to it.message
                                )
                            }
                        }
                    }
                }
            }
        }

        // Drains the queue. When poll finds it empty, the emptiness is checked again and the flag
        // cleared under the same lock, so a response added in between is served instead of left
        // waiting.
        while (true) {
            val pending = synchronized(this) { pendingResponses.poll() }
            if (pending != null) {
                pending.onResult(result)
            } else {
                val done = synchronized(this) {
                    if (pendingResponses.isEmpty()) {
                        tokenRequestInFlight = false
                        true
                    } else {
                        false
                    }
                }
                if (done) {
                    break
                }
            }
        }
        return null
    }

    /**
     * Reports that no feature is present, whatever features are requested.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, strings: Array<String>): Bundle? {
        return bundleOf(Pair(AccountManager.KEY_BOOLEAN_RESULT, false))
    }
}
