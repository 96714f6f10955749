package pl.velvirix.networking.oauth

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.repository.repositoryModule

/**
 * The system's account authenticator, as the app's Koin modules build it: with no cached bearer
 * token it trades the refresh token kept as the account password at the auth host; a rejected
 * refresh token ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAuthenticatorTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val accountManager = AccountManager.get(ApplicationProvider.getApplicationContext<Context>())

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
        loadKoinModules(listOf(repositoryModule, authenticatorModule))
    }

    @After
    fun tearDown() = stopNetworkKoin(server)

    /** Asks for the bearer token of an account whose cached token was invalidated. */
    private fun requestToken(): Bundle {
        val account = signIn("refresh-1", "old", Instant.now().plusSeconds(600))
        accountManager.invalidateAuthToken(account.type, "old")
        var result: Bundle? = null
        val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = Unit
        })
        koin.get<AccountAuthenticator>().getAuthToken(response, account, AuthConstants.AUTH_TYPE_BEARER, Bundle())
        return result!!
    }

    @Test
    fun refreshTokenIsTradedForANewBearerToken() {
        server.enqueue(MockResponse().setBody(
            """{"access_token":"fresh","token_type":"Bearer","expires_in":3600,"refresh_token":"refresh-2"}"""
        ))

        val result = requestToken()

        assertEquals("fresh", result.getString(AccountManager.KEY_AUTHTOKEN))
        val account = accountManager.accounts.single()
        assertEquals("refresh-2", accountManager.getPassword(account))
        val expiresAt = accountManager.getUserData(account, AuthConstants.KEY_TOKEN_EXPIRES).toLong()
        assertTrue(expiresAt - Instant.now().epochSecond in 3590..3600)
        val request = server.takeRequest()
        assertTrue(request.path!!.startsWith("/auth.shop.example/"))
        assertTrue(request.body.readUtf8().contains("refresh_token=refresh-1"))
    }

    @Test
    fun rejectedRefreshTokenEndsTheSession() {
        val events = mutableListOf<UiEvent>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            koin.get<UiEventBus>().events.collect { events += it }
        }
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant","error_description":"expired"}"""))

        val result = requestToken()
        collector.cancel()

        assertEquals(AccountManager.ERROR_CODE_BAD_AUTHENTICATION, result.getInt(AccountManager.KEY_ERROR_CODE))
        assertEquals(listOf(UiEvent.SessionExpired), events)
    }

    @Test
    fun otherFailuresAreReportedAsNetworkErrors() {
        server.enqueue(MockResponse().setResponseCode(500))

        val result = requestToken()

        assertEquals(AccountManager.ERROR_CODE_NETWORK_ERROR, result.getInt(AccountManager.KEY_ERROR_CODE))
    }
}
