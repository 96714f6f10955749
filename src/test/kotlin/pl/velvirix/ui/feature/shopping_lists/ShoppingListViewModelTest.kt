package pl.velvirix.ui.feature.shopping_lists

import android.app.Application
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem
import pl.velvirix.ui.feature.shopping_lists.list.ShoppingListUiState
import pl.velvirix.ui.feature.shopping_lists.list.ShoppingListViewModel

/** An opened shopping list shows its name and its products with their quantities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Shop/PurchaseLists/5")) {
                    MockResponse().setBody(
                        """{"Id":"5","Name":"Groceries","LastUpdate":"2026-12-01T10:00:00Z",""" +
                            """"ProductItems":[${product("101", "Kettle", 2)},${product("205", "Toaster", 1)}],""" +
                            """"TotalPrice":{"GrossValue":397.0,"NetValue":322.76,"TaxValue":74.24},"WebUrl":"https://www.shop.example/lists/5","IsOwner":true}"""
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
    fun anOpenedListShowsItsProductsAndQuantities() = runTest {
        val viewModel = koin.get<ShoppingListViewModel> { parametersOf("5") }
        // The list screen reads the list each time it resumes.
        viewModel.openShoppingList()

        val state = viewModel.uiState.first { state -> state.items.any { it is ShoppingListProductItem } }

        val products = state.items.filterIsInstance<ShoppingListProductItem>()
        assertEquals(setOf("Kettle" to 2, "Toaster" to 1), products.map { it.nameWithoutProducer to it.quantity }.toSet())
        assertEquals("Groceries", (state.toolbarState as ShoppingListUiState.ToolbarState.Default).title)
    }

    private fun product(id: String, name: String, count: Int) =
        """{"Count":$count,"AvailabilityStatus":"Available","Id":"$id","Name":"$name",""" +
            """"PriceInfo":{"Price":${if (count == 2) 99.0 else 199.0},"IsPriceVisible":true},"Producer":{"Id":"7","Name":"Acme"},"IsEsd":false}"""
}
