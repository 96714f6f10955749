package pl.velvirix.feature.virtual_assistant

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.ui.feature.products.productsModule
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor

/** The assistant is reached from a category's product list: its filter screen carries the category's assistant banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvdaLiaEntryTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, productsModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.requestUrl!!.encodedPath.endsWith("/Shop/Products") ->
                    MockResponse().setBody("""{"Items":[],"TotalCount":0,"TotalPages":1,"Page":1}""")
                request.requestUrl!!.encodedPath.endsWith("/Shop/Categories/20") -> MockResponse().setBody(
                    """{"Id":"20","NameSingular":"Laptop","NamePlural":"Laptops","ProductsCount":3,"CanUseGroupByAlternatives":true,"Banners":[""" +
                        banner("b2", "category_slider_mobile") + "," + banner("b6", "listing_above_filters_web") + "]}"
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun theFilterScreenOfACategoryListOpensWithItsAssistantBanner() = runTest {
        val viewModel = koin.get<ProductsViewModel> {
            parametersOf(ProductsViewType.Query(ProductQuery(categoryIds = listOf("20"))), 1000, 100)
        } as QueryProductsViewModel
        val filterChip = viewModel.filterChips.first { chips -> chips.any { it.tag == FiltersInteractor.FilterChipsTag.FilterButton } }
            .first { it.tag == FiltersInteractor.FilterChipsTag.FilterButton }
        // The category (and its banners) is asked for beside the first page; let its answer come in.
        repeat(100) {
            runCurrent()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            advanceTimeBy(20)
        }

        viewModel.onFilterItemSelected(filterChip)

        val command = viewModel.filterSelectionFlow.first() as NavigationCommand.Destination
        val route = (command.destination as NavigationRoute.FilterDialog).initialRoute as FilterRoutes.FilterMain
        assertEquals("b6", route.evdaLiaBannerData!!.bannerId)
        assertEquals("20", route.evdaLiaBannerData!!.categoryId)
    }

    private fun banner(id: String, type: String) =
        """{"Id":"$id","Title":"Which laptop?","Subtitle":null,"Description":"A few questions","Photo":{"Url":"http://x/b.png"},""" +
            """"Url":null,"HtmlCode":null,"BannerType":"$type","Variables":null,"Conditions":null}"""
}
