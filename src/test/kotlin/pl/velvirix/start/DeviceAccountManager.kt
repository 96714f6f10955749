package pl.velvirix.start

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Handler
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/**
 * The phone's AccountManager.renameAccount, which Robolectric's AccountManager lacks (the app renames
 * its account when the user changes the e-mail): the account keeps its password, user data and
 * tokens under the new name.
 */
@Implements(android.accounts.AccountManager::class)
class DeviceAccountManager : ShadowAccountManager() {

    @Implementation
    protected fun renameAccount(
        account: Account,
        newName: String,
        callback: AccountManagerCallback<Account>?,
        handler: Handler?,
    ): AccountManagerFuture<Account> {
        val renamed = Account(newName, account.type)
        addAccount(renamed)
        listOf("passwords", "userData", "authTokens").forEach { name ->
            @Suppress("UNCHECKED_CAST")
            val map = ShadowAccountManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as MutableMap<Account, Any>
            map.remove(account)?.let { map[renamed] = it }
        }
        removeAccountExplicitly(account)
        val future = object : AccountManagerFuture<Account> {
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun getResult() = renamed
            override fun getResult(timeout: Long, unit: TimeUnit?) = renamed
        }
        callback?.let { handler?.post { it.run(future) } ?: it.run(future) }
        return future
    }
}
