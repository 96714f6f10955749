/*
 * Keeps one login in Android's AccountManager, under the account type read from resources, and
 * reports errors through ErrorHandler. Except for renameAccount, every read and write acts on the
 * first account of that type. saveAccount creates the account, storing the refresh token as its
 * password and the access token as an "auth.bearer" token. updateToken replaces both tokens.
 * accountFlow turns AccountManager's update callbacks into one shared Boolean stream.
 */
package pl.velvirix.manager

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.time.Instant
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import pl.velvirix.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_service.model.TokenResponse
import pl.velvirix.networking.oauth.AccountAuthenticator
import timber.log.Timber

class AccountManagerWrapperImpl(
    private val context: Context,
    private val accountManager: AccountManager,
    private val errorReporter: ErrorHandler
) : AccountManagerWrapper {

    /**
     * Emits whether an account of the configured type exists. The conflated buffer keeps only the
     * newest value. shareIn gives every collector one listener, which lives while anyone collects,
     * and replays the last value to each new collector.
     */
    override val accountFlow = callbackFlow {
        val listener = OnAccountsUpdateListener { checkAccountPresent(it) }
        // Runs the listener once by hand, so collectors get the present state before any account
        // change.
        listener.onAccountsUpdated(accountManager.getAccountsByType(context.getString(R.string.account_type)))
        accountManager.addOnAccountsUpdatedListener(listener, null, true)
        // On cancellation, when the last collector leaves, the listener is unregistered.
        awaitClose { accountManager.removeOnAccountsUpdatedListener(listener) }
    }
        .buffer(Channel.CONFLATED)
        .shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * The accounts may be of any type, so only a matching type counts; trySendBlocking's result is
     * not checked.
     */
    private fun ProducerScope<Boolean>.checkAccountPresent(accounts: Array<Account>) {
        val accountType = context.getString(R.string.account_type)
        trySendBlocking(accounts.any { it.type == accountType })
    }

    /**
     * Any further accounts of the same type are ignored.
     */
    private fun getAccount() =
        accountManager.getAccountsByType(context.getString(R.string.account_type)).firstOrNull()

    override fun getPassword(): String? {
        val accountManager = AccountManager.get(context)
        return getAccount()?.let { account ->
            accountManager.getPassword(account)
        }
    }

    override fun getAuthToken(): String? {
        val accountManager = AccountManager.get(context)
        return getAccount()?.let { account ->
            try {
                // Blocks the calling thread; notifyAuthFailure is false. Any exception is reported
                // and yields null.
                accountManager.blockingGetAuthToken(account, "auth.bearer", false)
            } catch (e: Exception) {
                errorReporter.handleError(e)
                null
            }
        }
    }

    override fun saveAccount(accountName: String, tokenResponse: TokenResponse) {
        runCatching {
            val account = Account(accountName, context.getString(R.string.account_type))
            val accountManager = AccountManager.get(context)
            // The refresh token becomes the account password, which is what getPassword returns.
            val accountAdded = accountManager.addAccountExplicitly(
                account,
                tokenResponse.refreshToken,
                null
            )
            // A failed add is only reported; the token and expiry below are still written.
            if (!accountAdded) {
                errorReporter.handleError(IllegalStateException("Failed to add account"))
            }
            accountManager.setAuthToken(account, "auth.bearer", tokenResponse.accessToken)
            AccountAuthenticator.storeTokenExpiry(
                accountManager,
                account,
                tokenResponse.expiresIn
            )
        }
            .onFailure {
                errorReporter.handleError(it, "Save account for $accountName caused error")
            }
    }

    override fun updateToken(tokenResponse: TokenResponse) {
        // Unlike saveAccount, these calls have no runCatching, so exceptions reach the caller.
        val manager = AccountManager.get(context)
        val account = getAccount()
        manager.setAuthToken(account, "auth.bearer", tokenResponse.accessToken)
        manager.setPassword(account, tokenResponse.refreshToken)
        AccountAuthenticator.storeTokenExpiry(manager, account, tokenResponse.expiresIn)
    }

    override fun isTokenExpired(): Boolean {
        val accountManager = AccountManager.get(context)
        return getAccount()?.let { account ->
            val tokenExpireTime = accountManager.getUserData(account, "key_token_expires").toLong()
            val expiry = Instant.ofEpochSecond(tokenExpireTime)
            Instant.now().isAfter(expiry)
        } ?: false
    }

    override fun removeAccount() {
        runCatching {
            Timber.e("Removing account from AccountManager")
            val accountManager = AccountManager.get(context)
            getAccount()?.let { account -> accountManager.removeAccountExplicitly(account) }
            // Gives the block a Unit result whether or not an account was found.
            Unit
        }.onFailure { errorReporter.handleError(it) }
    }

    override fun renameAccount(oldEmail: String, newEmail: String) {
        if (oldEmail == newEmail) {
            return
        }
        // The account is built from the old email and the type, not looked up. The returned future
        // is not awaited.
        val account = Account(oldEmail, context.getString(R.string.account_type))
        AccountManager.get(context).renameAccount(account, newEmail, null, null)
    }

    override fun getTokenExpiry(): Instant? {
        val accountManager = AccountManager.get(context)
        return getAccount()?.let { account ->
            val userData = accountManager.getUserData(account, "key_token_expires")
            // This return leaves getTokenExpiry directly with the parsed instant, so null comes
            // back only when there is no account.
            return Instant.ofEpochSecond(userData.toLong())
        }
    }
}
