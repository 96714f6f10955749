package pl.velvirix.networking.interceptor

import android.app.Application
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.service.counters.CountersApiService
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus

/** What the app's API client tells the whole app, on the UiEventBus, about answers that end a session or an app version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorInterceptorTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
    }

    @After
    fun tearDown() = stopNetworkKoin(server)

    /** The first event on the bus, once the collector is listening. */
    private suspend fun CoroutineScope.nextEvent(): Deferred<UiEvent> {
        val listening = CompletableDeferred<Unit>()
        val event = async(Dispatchers.Default) {
            koin.get<UiEventBus>().events.onSubscription { listening.complete(Unit) }.first()
        }
        listening.await()
        return event
    }

    @Test
    fun invalidTokenChallengeEndsTheSession() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(401)
                .addHeader("WWW-Authenticate", """Bearer error="invalid_token", error_description="The token expired"""")
        )
        val event = nextEvent()

        val result = koin.get<CountersApiService>().getCounters()

        assertTrue(result is ResponseResult.Failure)
        assertEquals(UiEvent.SessionExpired, withTimeout(5_000) { event.await() })
    }

    @Test
    fun unsupportedVersionAnswerAsksForAnUpdateAndStillReachesTheCaller() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(403)
                .setBody("""{"Errors":[{"Code":"UnsupportedVersion","Message":"Update the app"}]}""")
        )
        val event = nextEvent()

        val result = koin.get<CountersApiService>().getCounters()

        assertEquals(UiEvent.UnsupportedVersion, withTimeout(5_000) { event.await() })
        val error = (result as ResponseResult.Failure).exception as ApiErrorsException
        assertEquals(403, error.code)
        assertEquals(listOf("UnsupportedVersion"), error.errors.map { it.code })
    }
}
