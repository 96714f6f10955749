package pl.velvirix.ui.feature.promotions

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.NavigationRoutes
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.delegate.ErrorRetryItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.feature.promotions.composables.PromotionItem

/** The promotions screen lists the promotion blocks of each category; a failed load offers a retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun blocks(failing: Boolean, buttons: String = "") = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val url = request.requestUrl!!
            if (!url.encodedPath.endsWith("/Content/PromotionBlocks/")) return MockResponse().setResponseCode(404)
            if (failing) return MockResponse().setResponseCode(500)
            val items = if (url.queryParameter("promotionBlockQuery.criteria.promotionBlockCategory") == "Promotions") {
                """[{"Name":"Spring sale","Text":"Up to 30% off","Id":42,"Category":"Promotions",""" +
                    """"Photo":{"Url":"https://cdn.example/spring.png"}$buttons}]"""
            } else {
                "[]"
            }
            return MockResponse().setBody("""{"Items":$items,"TotalCount":1,"TotalPages":1,"Page":1}""")
        }
    }

    @Test
    fun promotionBlocksAreListedAfterThePromotedProductsEntry() = runTest {
        server.dispatcher = blocks(failing = false)
        val viewModel = koin.get<PromotionsViewModel>()

        val items = viewModel.uiState.first { state -> state.items.any { (it as? PromotionItem)?.tag is PromotionsViewModel.PromotionItemTag.Promotion } }.items

        val promotions = items.filterIsInstance<PromotionItem>()
        assertEquals(listOf("Promotions products", "Spring sale"), promotions.map { it.title.resolve(context) })
        assertEquals(PromotionsViewModel.PromotionItemTag.Promotion("42"), promotions[1].tag)
        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onPromotionClick(promotions[0])
        assertEquals(NavigationCommand.Action(NavigationRoutes.products(ProductsViewType.Promoted)), command.await())
    }

    @Test
    fun aBlockWhoseButtonHasAnUnknownTypeIsListedWithoutTheButton() = runTest {
        server.dispatcher = blocks(failing = false, buttons = ""","Buttons":[{"Title":"Spin","Type":"Wheel"}]""")
        val viewModel = koin.get<PromotionsViewModel>()

        val items = viewModel.uiState.first { state -> state.items.any { (it as? PromotionItem)?.tag is PromotionsViewModel.PromotionItemTag.Promotion } }.items

        val spring = items.filterIsInstance<PromotionItem>().single { it.tag is PromotionsViewModel.PromotionItemTag.Promotion }
        assertEquals("Spring sale" to null, spring.title.resolve(context) to spring.button)
    }

    @Test
    fun aFailedLoadShowsOnlyARetryRow() = runTest {
        server.dispatcher = blocks(failing = true)
        val viewModel = koin.get<PromotionsViewModel>()

        val state = viewModel.uiState.first { it.items.any { item -> item is ErrorRetryItem } }

        assertEquals(1, state.items.size)
        assertTrue(state.uiMessage != null)
    }
}
