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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListItem

/** The signed-in user's shopping lists are shown, and a new list is created under the name given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val lists = mutableListOf(list("1", "Groceries"), list("2", "Birthday"))

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                when {
                    !request.requestUrl!!.encodedPath.endsWith("/Shop/PurchaseLists") -> MockResponse().setResponseCode(404)
                    request.method == "POST" -> list("9", "Garden").also { lists += it }.let { MockResponse().setBody(it) }
                    else -> MockResponse().setBody("""{"Items":[${lists.joinToString(",")}],"TotalCount":${lists.size},"TotalPages":1,"Page":1}""")
                }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun theSignedInUsersListsAreShown() = runTest {
        val viewModel = koin.get<ShoppingListsViewModel>()
        // The session loads the lists once the user is signed in.
        koin.get<ShoppingListsRepository>().updateShoppingLists()

        val items = viewModel.uiState.first { state -> state.items.any { it is ShoppingListItem } }.items

        assertEquals(setOf("Groceries", "Birthday"), items.map { (it as ShoppingListItem).title }.toSet())
    }

    @Test
    fun aNewListIsCreatedUnderTheGivenNameAndScrolledTo() = runTest {
        val viewModel = koin.get<ShoppingListsViewModel>()

        viewModel.onAddListFragmentResultAvailable(ShoppingListFragmentResult(emptyMap(), "Garden"))

        assertEquals(ShoppingListsViewModel.ShoppingListsMessage.ScrollToAddedList("9"), viewModel.uiState.first { it.command != null }.command)
        val create = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.first { it.method == "POST" }
        assertTrue(create.body.readUtf8().contains("\"Name\":\"Garden\""))
        assertTrue(viewModel.uiState.first { state -> state.items.any { (it as? ShoppingListItem)?.title == "Garden" } }.items.isNotEmpty())
    }

    private fun list(id: String, name: String) =
        """{"Id":"$id","Name":"$name","LastUpdate":"2026-12-01T10:00:00Z","ProductItems":[],""" +
            """"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"PartnerId":0,"WebUrl":"https://www.shop.example/lists/$id"}"""
}
