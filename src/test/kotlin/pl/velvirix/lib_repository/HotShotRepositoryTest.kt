package pl.velvirix.lib_repository

import android.app.Application
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException

/** The hot shot is fetched again after a server error, with the app's settings, and not after any other error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotShotRepositoryTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
    }

    @After
    fun tearDown() = stopNetworkKoin(server)

    @Test
    fun serverErrorIsFetchedAgainAndAClientErrorEndsTheFetch() = runTest {
        val answered = AtomicInteger()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (answered.incrementAndGet() == 1) {
                    MockResponse().setResponseCode(500)
                        .setBody("""{"Errors":[{"Code":"InternalError","Message":"Try again"}]}""")
                } else {
                    MockResponse().setResponseCode(404)
                        .setBody("""{"Errors":[{"Code":"NotFound","Message":"No hot shot"}]}""")
                }
        }
        val repository = HotShotRepository(koin.get(), 3, 5000L, Clock.DEFAULT)

        val result = repository.getHotShot()

        val error = (result as ResponseResult.Failure).exception as ApiErrorsException
        assertEquals(404, error.code)
        assertEquals(2, server.requestCount)
        assertEquals(
            "/mobileapi.store.example/api/v1/Shop/HotShots/Current?onlyHeader=false&commentAmount=0",
            server.takeRequest().path
        )
    }
}
