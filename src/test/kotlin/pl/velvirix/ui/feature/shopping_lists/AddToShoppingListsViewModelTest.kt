package pl.velvirix.ui.feature.shopping_lists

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
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists.AddToShoppingListsViewModel

/** Ticking a shopping list in the add-to-lists drawer adds the product to that list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToShoppingListsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path.endsWith("/Shop/PurchaseLists") -> MockResponse().setBody(
                        """{"Items":[{"Id":"1","Name":"Groceries","LastUpdate":"2026-12-01T10:00:00Z","ProductItems":[],""" +
                            """"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"PartnerId":0,"WebUrl":"w"}],""" +
                            """"TotalCount":1,"TotalPages":1,"Page":1}"""
                    )
                    path.endsWith("/Shop/PurchaseLists/1/Items") -> MockResponse().setResponseCode(200).setBody("{}")
                    path.endsWith("/Shop/PurchaseLists/1") -> MockResponse().setBody(
                        """{"Id":"1","Name":"Groceries","LastUpdate":"2026-12-01T10:00:00Z","ProductItems":[],""" +
                            """"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"WebUrl":"w","IsOwner":true}"""
                    )
                    // The added product is read for the list's analytics event.
                    path.endsWith("/Shop/Products") -> MockResponse().setBody(
                        """{"Items":[{"CommentsRatingFivePoints":4.5,"CommentsCount":3,"AvailabilityStatus":"Available",""" +
                            """"FreeShipment":true,"Id":"101","Name":"Kettle","PriceInfo":{"Price":99.0,"IsPriceVisible":true},""" +
                            """"Producer":{"Id":"7","Name":"Acme"},"Category":{"Id":"c1"},"IsEsd":false,"IsGiftCard":false}],""" +
                            """"TotalCount":1,"TotalPages":1,"Page":1}"""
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

    @Test
    fun tickingAListAddsTheProductToIt() = runTest {
        koin.get<ShoppingListsRepository>().updateShoppingLists()
        val viewModel = koin.get<AddToShoppingListsViewModel> { parametersOf(AddToShoppingListsRequestingScreen.Product("101")) }
        val groceries = viewModel.uiState.first { it.items.isNotEmpty() }.items.single()
        assertEquals("Groceries" to false, groceries.shoppingListName to groceries.isChecked)

        viewModel.onShoppingListCheckboxClick(groceries)

        viewModel.uiState.first { state -> state.items.single().isChecked }
        val add = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.first { it.method == "POST" }
        assertEquals("/mobileapi.store.example/api/v1/Shop/PurchaseLists/1/Items", add.requestUrl!!.encodedPath)
        assertEquals("""{"Item":{"ProductId":"101","Count":1}}""", add.body.readUtf8())
    }

    @Test
    fun aFailedProductReadForAnalyticsStillTicksTheList() = runTest {
        val lists = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Shop/Products")) MockResponse().setResponseCode(500)
                else lists.dispatch(request)
        }
        koin.get<ShoppingListsRepository>().updateShoppingLists()
        val viewModel = koin.get<AddToShoppingListsViewModel> { parametersOf(AddToShoppingListsRequestingScreen.Product("101")) }
        val groceries = viewModel.uiState.first { it.items.isNotEmpty() }.items.single()

        viewModel.onShoppingListCheckboxClick(groceries)

        val state = viewModel.uiState.first { it.uiMessage != null || it.items.single().isChecked }
        assertEquals(true to null, state.items.single().isChecked to state.uiMessage)
    }
}
