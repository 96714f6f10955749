package pl.velvirix.networking.oauth

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import org.koin.android.ext.android.inject
import pl.velvirix.R
import pl.velvirix.lib_manager.BasketManager

class XkomAuthenticatorService : Service() {

    private val appManager           by inject<BasketManager>()
    private val accountManager       by inject<AccountManager>()
    private val authenticator        by inject<AccountAuthenticator>()
    private val handler              by lazy { Handler() }
    /**
     * Runs only once no account of our type is left, so the basket is cleared after account removal.
     */
    private val accountsUpdateListener
            = OnAccountsUpdateListener { accounts: Array<Account> ->
        // Nothing to do while an account of our type is still present
        accounts.forEach { account: Account ->
            if (account.type == getString(R.string.account_type)) {
                return@OnAccountsUpdateListener
            }
        }
        appManager.clearBasketToken()
    }

    override fun onBind(intent: Intent): IBinder = authenticator.iBinder

    override fun onCreate() {
        super.onCreate()
        // Passing true invokes the listener at once with the current accounts. With no account
        // present, the basket is cleared at service start.
        accountManager.addOnAccountsUpdatedListener(accountsUpdateListener, handler, true)
    }

    override fun onDestroy() {
        // Unregistered here so the account manager drops its reference to this service.
        accountManager.removeOnAccountsUpdatedListener(accountsUpdateListener)
        super.onDestroy()
    }
}
