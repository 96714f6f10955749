package pl.velvirix.ui.feature.products

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel

/** A promotion listing shows the products the backend lists for its slug, or the backend's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionListingViewModelTest {

    private val server = MockWebServer()
    private val flakyCalls = AtomicInteger()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, productsModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    request.requestUrl!!.queryParameter("Criteria.Slug") == "nope" -> MockResponse().setResponseCode(404)
                        .setBody("""{"Errors":[{"Code":"PromotionListingNotFound","Message":"No promotion listing nope"}],"Message":"No promotion listing nope"}""")
                    request.requestUrl!!.queryParameter("Criteria.Slug") == "flaky" &&
                        request.requestUrl!!.queryParameter("Pagination.CurrentPage") != null && flakyCalls.getAndIncrement() == 0 ->
                        MockResponse().setResponseCode(503)
                    path.endsWith("/Shop/PromotionListings") -> MockResponse().setBody(
                        """{"PromotionListing":{"Name":"Winter sale","Status":"Progress","Badges":[],"Banners":[]},""" +
                            """"Items":[${product(11, "Heater")},${product(12, "Blanket")}],"TotalCount":2,"TotalPages":1,"Page":1}"""
                    )
                    path.endsWith("/Products/Catalog") -> MockResponse().setBody("{}")
                    path.endsWith("/Shop/Departments") -> MockResponse().setBody("[]")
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

    @Test
    fun theListingShowsTheProductsOfItsSlug() = runTest {
        val viewModel = koin.get<ProductsViewModel> { parametersOf(ProductsViewType.PromotionListing("winter-sale"), 1000, 100) }

        val state = viewModel.filterStateFlow.first { it.items.any { item -> item is ProductItem } }

        assertEquals(listOf("11", "12"), state.items.filterIsInstance<ProductItem>().map { it.productId })
        assertEquals(listOf("Acme Heater", "Acme Blanket"), state.items.filterIsInstance<ProductItem>().map { it.name })
        val request = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/Shop/PromotionListings") }
        assertEquals("winter-sale", request.requestUrl!!.queryParameter("Criteria.Slug"))
    }

    @Test
    fun anUnknownSlugShowsTheBackendsMessage() = runTest {
        val viewModel = koin.get<ProductsViewModel> { parametersOf(ProductsViewType.PromotionListing("nope"), 1000, 100) }

        val state = awaitState(viewModel.filterStateFlow) { it.uiMessage != null }

        assertEquals("No promotion listing nope", state.uiMessage!!.message.resolve(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun theSnackbarsRetryLoadsTheListingAgain() = runTest {
        val viewModel = koin.get<ProductsViewModel> { parametersOf(ProductsViewType.PromotionListing("flaky"), 1000, 100) }
        val error = awaitState(viewModel.filterStateFlow) { it.uiMessage != null }

        error.uiMessage!!.action!!(null)

        val state = awaitState(viewModel.filterStateFlow) { it.items.any { item -> item is ProductItem } }
        assertEquals(listOf("11", "12"), state.items.filterIsInstance<ProductItem>().map { it.productId })
    }

    private fun product(id: Int, name: String) =
        """{"Id":$id,"Name":"$name","Price":{"Price":149.0,"IsPriceVisible":true},"AvailabilityStatus":"Available",""" +
            """"Producer":{"Id":"7","Name":"Acme"}}"""
}
