package pl.velvirix.feature.profile.my_comments

import android.app.Application
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import app.evaluation.EvaluationSortMapper.commentsSortLabel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.profile.my_comments.comments_to_evaluate.CommentsToEvaluateViewModel
import pl.velvirix.lib_repository.model.CommentsToEvaluateSort

/** The products the user bought and has not reviewed yet: listed, sorted and removed from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyReviewsTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val requests = mutableListOf<RecordedRequest>()
    private var toEvaluate = listOf("p1", "p2")

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                val path = request.requestUrl!!.encodedPath
                return when {
                    request.method == "DELETE" && path.contains("/Products/Reviews/ToEvaluate/") -> {
                        toEvaluate = toEvaluate - path.substringAfterLast('/')
                        MockResponse()
                    }
                    path.endsWith("/Products/Reviews/ToEvaluate") -> MockResponse().setBody(
                        toEvaluate.joinToString(",", """{"Items":[""", """],"TotalCount":${toEvaluate.size},"TotalPages":1,"Page":1}""") {
                            """{"Id":"$it","Name":"Product $it","Order":{"Id":"o1","CreateTime":"2026-12-01T10:00:00Z"}}"""
                        }
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun sorts() = synchronized(requests) {
        requests.filter { it.requestUrl!!.encodedPath.endsWith("/ToEvaluate") }.map { it.requestUrl!!.queryParameter("Sort") }
    }

    @Test
    fun productsToReviewAreListedAndARemovedOneDisappears() = runTest {
        val viewModel = koin.get<CommentsToEvaluateViewModel>()
        viewModel.getUiState().first { it.items.size == 2 }

        viewModel.onDeleteProductToEvaluateDialogPositiveButtonClick("p1")

        assertEquals(listOf("p2"), viewModel.getUiState().first { it.items.size == 1 }.items.map { it.productId })
        assertEquals(1, synchronized(requests) { requests.count { it.method == "DELETE" && it.path!!.endsWith("/ToEvaluate/p1") } })
    }

    @Test
    fun aChosenSortReloadsTheListInThatOrder() = runTest {
        val viewModel = koin.get<CommentsToEvaluateViewModel>()
        viewModel.getUiState().first { it.items.size == 2 }

        viewModel.onSortOptionSelected(CommentsToEvaluateSort.ProductNameAsc.commentsSortLabel())

        withContext(Dispatchers.IO) {
            val deadline = System.currentTimeMillis() + 10_000
            while (sorts().last() != "ProductName asc" && System.currentTimeMillis() < deadline) Thread.sleep(10)
        }
        assertEquals("ProductName asc", sorts().last())
        viewModel.getUiState().first { !it.loading && it.items.size == 2 }
    }
}
