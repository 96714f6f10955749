package pl.velvirix.networking.interceptor

import android.accounts.Account
import android.accounts.AccountManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/**
 * Stands in for the part of the system's AccountManager that Robolectric leaves out: when no
 * token is stored, the system asks the app's account authenticator for one and stores the answer.
 * Here [authenticator] answers.
 */
@Implements(AccountManager::class)
class AuthenticatingAccountManagerShadow : ShadowAccountManager() {

    @Implementation
    override fun blockingGetAuthToken(account: Account, authTokenType: String, notifyAuthFailure: Boolean): String? =
        super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure)
            ?: authenticator?.invoke(account)?.also { setAuthToken(account, authTokenType, it) }

    companion object {
        var authenticator: ((Account) -> String?)? = null
    }
}
