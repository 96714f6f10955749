package pl.velvirix.di

import android.app.Application
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_persistence.preferences.CookiesPreferences
import pl.velvirix.lib_service.service.counters.CountersApiService

/** A call of an ApiService that Koin builds, on the app's API client, as the backend sees it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiAuthClientTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
    }

    @After
    fun tearDown() = stopNetworkKoin(server)

    @Test
    fun callFillsTheShopSendsTheAppsHeadersAndCookiesAndReturnsTheParsedAnswer() = runBlocking {
        signIn("refresh-1", "token-1", Instant.now().plusSeconds(3600))
        val cookies = koin.get<CookiesPreferences>()
        cookies.cookies = listOf("session=abc")
        server.enqueue(
            MockResponse()
                .addHeader("Set-Cookie", "session=def")
                .setBody("""{"Counters":{"products_to_evaluate":3,"orders_possible_to_repayment_via_dotpay":1},"TotalValue":4}""")
        )

        val result = koin.get<CountersApiService>().getCounters()

        assertEquals(4, (result as ResponseResult.Success).value.totalValue)
        val request = server.takeRequest()
        assertEquals("/mobileapi.store.example/api/v1/Shop/Counters", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("YOUR_API_KEY", request.getHeader("X-Api-Key"))
        assertEquals("1.135.0", request.getHeader("clientversion"))
        assertEquals(ZoneId.systemDefault().id, request.getHeader("timezone"))
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Shop/1.135.0 (Android "))
        assertEquals("session=abc", request.getHeader("Cookie"))
        assertEquals(listOf("session=def"), cookies.cookies)
    }
}
