package pl.velvirix.feature.start

import android.app.Application
import java.util.concurrent.TimeUnit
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_composables.start.BannersItem

/** The start screen's banner section, once it comes into view, shows the banners the backend returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, startModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Content/Banners/")) {
                    MockResponse().setBody(
                        """{"Items":[""" +
                            """{"Id":"b1","Title":"Spring sale","Photo":{"Url":"https://cdn.example/b1.png"},"Url":"https://www.shop.example/sale","BannerType":"MobileMainPage"},""" +
                            """{"Id":"b2","Title":"New phones","Photo":{},"BannerType":"MobileMainPage"}""" +
                            """],"TotalCount":2,"TotalPages":1,"Page":1}"""
                    )
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun bannerSectionShowsTheBackendsBanners() = runTest {
        val viewModel = koin.get<StartViewModel>()
        val placeholder = viewModel.productsFlow.first { state -> state.items.any { it is BannersItem } }
            .items.filterIsInstance<BannersItem>().single()
        assertEquals(true, placeholder.showSkeleton)

        // The screen asks for a section's data when the section comes into view.
        viewModel.fetchDataForSectionItem(placeholder)
        val section = viewModel.productsFlow
            .first { state -> state.items.filterIsInstance<BannersItem>().any { !it.showSkeleton } }
            .items.filterIsInstance<BannersItem>().single()

        assertEquals(
            listOf(
                BannersItem.Banner("https://cdn.example/b1.png", "https://www.shop.example/sale", "MobileMainPage", "b1", "Spring sale", 0),
                BannersItem.Banner("", null, "MobileMainPage", "b2", "New phones", 1),
            ),
            section.banners
        )
        val request = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/Content/Banners/") }
        assertEquals("MobileMainPage", request.requestUrl!!.queryParameter("bannerQuery.criteria.bannerTypes"))
    }
}
