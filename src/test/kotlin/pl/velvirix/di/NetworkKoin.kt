package pl.velvirix.di

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import okhttp3.mockwebserver.MockWebServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import pl.velvirix.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_persistence.preferences.CookiesPreferences
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_ui_common.UiEventBus

/**
 * Starts Koin with the app's network modules, every host pointed at [server], plus the few
 * bindings they take from other layers (event bus, cookie store, crash reporting).
 */
internal fun startNetworkKoin(server: MockWebServer): Koin {
    System.setProperty(BaseUrls.PROPERTY, server.url("/").toString())
    val context = ApplicationProvider.getApplicationContext<Context>()
    return startKoin {
        androidContext(context)
        modules(
            serviceModule,
            networkModule,
            apiModule,
            module {
                single { UiEventBus() }
                single { CookiesPreferences(context.getSharedPreferences("cookies", Context.MODE_PRIVATE)) }
                single<ErrorReporter> {
                    object : ErrorReporter() {
                        override fun logDebug(message: String) = Unit
                        override fun logInfo(message: String) = Unit
                        override fun logWarning(message: String?) = Unit
                        override fun report(throwable: Throwable, data: List<Pair<String, String>>, source: String?) = Unit
                    }
                }
                single<ErrorHandler> {
                    object : ErrorHandler {
                        override fun handleError(throwable: Throwable, title: String?, description: String?) =
                            throwable.printStackTrace()
                    }
                }
            }
        )
    }.koin
}

internal fun stopNetworkKoin(server: MockWebServer) {
    stopKoin()
    System.clearProperty(BaseUrls.PROPERTY)
    server.shutdown()
}

/**
 * Signs the app's account in as the login does: refresh token as password, bearer token and its
 * expiry in epoch seconds.
 */
internal fun signIn(refreshToken: String, token: String, expiresAt: Instant): Account {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val accountManager = AccountManager.get(context)
    val account = Account("user@example.com", context.getString(R.string.account_type))
    accountManager.addAccountExplicitly(account, refreshToken, null)
    accountManager.setAuthToken(account, "auth.bearer", token)
    accountManager.setUserData(account, "key_token_expires", expiresAt.epochSecond.toString())
    return account
}
