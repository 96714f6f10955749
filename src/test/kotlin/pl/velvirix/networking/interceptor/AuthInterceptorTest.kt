package pl.velvirix.networking.interceptor

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.R
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.service.counters.CountersApiService
import pl.velvirix.lib_service.service.token.TokenApiService

/**
 * The bearer token on the app's API client: an expired one is swapped for a fresh one before the
 * call, and a rejected one once after the call. The fresh token comes from the auth host's Token
 * endpoint, through the Koin-built TokenApiService, as the app's account authenticator gets it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [AuthenticatingAccountManagerShadow::class])
class AuthInterceptorTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val accountManager = AccountManager.get(ApplicationProvider.getApplicationContext<Context>())

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
        AuthenticatingAccountManagerShadow.authenticator = { account ->
            runBlocking { koin.get<TokenApiService>().refreshToken(accountManager.getPassword(account)) }
                .let { (it as? ResponseResult.Success)?.value?.accessToken }
        }
    }

    @After
    fun tearDown() {
        AuthenticatingAccountManagerShadow.authenticator = null
        stopNetworkKoin(server)
    }

    /** The auth host hands out "fresh"; the API answers [apiAnswer]. */
    private fun serve(apiAnswer: () -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/auth.shop.example/")) {
                    MockResponse().setBody(
                        """{"access_token":"fresh","token_type":"Bearer","expires_in":3600,"refresh_token":"refresh-2"}"""
                    )
                } else {
                    apiAnswer()
                }
        }
    }

    private fun recordedRequests() = List(server.requestCount) { server.takeRequest() }

    @Test
    fun expiredTokenIsRefreshedAtTheAuthHostBeforeTheCall() = runBlocking {
        signIn("refresh-1", "old", Instant.now().minusSeconds(60))
        serve { MockResponse().setBody("""{"Counters":{"products_to_evaluate":0,"orders_possible_to_repayment_via_dotpay":0},"TotalValue":0}""") }

        val result = koin.get<CountersApiService>().getCounters()

        assertTrue(result is ResponseResult.Success)
        val requests = recordedRequests()
        assertEquals(2, requests.size)
        val (refresh, call) = requests
        assertEquals("/auth.shop.example/Shop/Token", refresh.path)
        assertEquals("grant_type=refresh_token&refresh_token=refresh-1&client_id=android", refresh.body.readUtf8())
        assertEquals("/mobileapi.store.example/api/v1/Shop/Counters", call.path)
        assertEquals("Bearer fresh", call.getHeader("Authorization"))
    }

    @Test
    fun rejectedTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        signIn("refresh-1", "token-1", Instant.now().plusSeconds(3600))
        serve { MockResponse().setResponseCode(401) }

        val result = koin.get<CountersApiService>().getCounters()

        assertTrue(result is ResponseResult.Failure)
        val calls = recordedRequests().filter { it.path!!.startsWith("/mobileapi.store.example/") }
        assertEquals(listOf("Bearer token-1", "Bearer fresh"), calls.map { it.getHeader("Authorization") })
        val accountType = ApplicationProvider.getApplicationContext<Context>().getString(R.string.account_type)
        assertEquals(1, accountManager.getAccountsByType(accountType).size)
    }
}
