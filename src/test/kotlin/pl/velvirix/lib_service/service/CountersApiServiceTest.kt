package pl.velvirix.lib_service.service

import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.service.counters.CountersApi
import pl.velvirix.lib_service.service.counters.CountersApiService
import pl.velvirix.lib_service_common.NetworkResponseCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** A Retrofit API of lib_service, with the app's JSON adapters and NetworkResponse call adapter. */
class CountersApiServiceTest {

    private val server = MockWebServer()

    private val service = CountersApiService(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create<CountersApi>(),
        Dispatchers.Unconfined
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun goodAnswerIsParsedIntoTheModel() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"Counters":{"products_to_evaluate":3,"orders_possible_to_repayment_via_dotpay":1},"TotalValue":4}"""
            )
        )

        val result = service.getCounters()

        result as ResponseResult.Success
        assertEquals(3, result.value.counters.productsToEvaluate)
        assertEquals(4, result.value.totalValue)
        assertTrue(server.takeRequest().path!!.endsWith("/Counters"))
    }

    @Test
    fun errorAnswerBecomesApiErrorsWithTheServersCodesAndMessage() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("""{"Errors":[{"Code":"InvalidToken","Message":"Token expired"}],"Message":"Bad request"}""")
        )

        val result = service.getCounters()

        val error = (result as ResponseResult.Failure).exception as ApiErrorsException
        assertEquals(400, error.code)
        assertEquals(listOf("InvalidToken", "message"), error.errors.map { it.code })
        assertEquals("Bad request", error.errors.last().message)
    }
}
