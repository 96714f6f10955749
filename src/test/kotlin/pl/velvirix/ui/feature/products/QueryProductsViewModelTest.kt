package pl.velvirix.ui.feature.products

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.R
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.products.composables.NoResultsContactItem
import pl.velvirix.ui.feature.products.composables.NoSearchResultsItem
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.composables.SearchResultsCorrectedItem
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel
import pl.velvirix.ui.util.PopupMenuCoordinates

/** A search listing shows the products the backend returns for the query, with their total count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryProductsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, productsModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Content/ContentZones")) {
                    val zone = if (request.body.readUtf8().contains("Bestseller")) """[{"AvailabilityStatus":"Available",""" +
                        """"IsPriceVisible":true,"ProductId":1001,"ProductName":"Phone X","Price":{"Price":999.0},"CommentsCount":0}]""" else "[]"
                    MockResponse().setBody("""{"ContentZoneResults":[{"ContentZoneProducts":$zone}]}""")
                } else if (request.requestUrl!!.encodedPath.endsWith("/Shop/Groups")) {
                    MockResponse().setBody("""[{"Photo":{"Url":"https://img.example/g1.png"},"Id":"1","Name":"Laptops"}]""")
                } else if (request.requestUrl!!.queryParameter("productQuery.criteria.searchText") == "zzzqqq") {
                    MockResponse().setBody("""{"Items":[],"TotalCount":0,"TotalPages":0,"Page":1}""")
                } else if (request.requestUrl!!.encodedPath.endsWith("/Shop/Products/SearchCorrections")) {
                    MockResponse().setBody(if (request.requestUrl!!.queryParameter("text") == "sdd") """["ssd"]""" else "[]")
                } else if (request.requestUrl!!.queryParameter("productQuery.criteria.searchText") == "sdd") {
                    MockResponse().setBody("""{"Items":[],"TotalCount":0,"TotalPages":0,"Page":1}""")
                } else if (request.requestUrl!!.encodedPath.endsWith("/Shop/Products")) {
                    MockResponse().setBody(
                        """{"Items":[${product("101", "SSD 1TB")},${product("205", "SSD 2TB")}],""" +
                            """"TotalCount":37,"TotalPages":2,"Page":1,"ShareUrl":"https://www.shop.example/s?q=ssd"}"""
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
    fun searchListingShowsTheBackendsProducts() = runTest {
        val viewModel = koin.get<ProductsViewModel> {
            parametersOf(ProductsViewType.Query(ProductQuery(searchText = "ssd")), 1000, 100)
        }
        assertTrue(viewModel is QueryProductsViewModel)

        val state = viewModel.filterStateFlow.first { !it.loading && it.items.any { item -> item is ProductItem } }

        // The count row leads the products: the screen's count label takes it for a leading row.
        assertEquals(ProductsCountItem(37), state.items.first())
        assertEquals(listOf("101", "205"), state.items.drop(1).map { (it as ProductItem).productId })
        assertEquals(37, state.productsCountLabel)
        assertFalse(state.loading)
        assertEquals("https://www.shop.example/s?q=ssd", viewModel.shareLink)
        val request = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/Shop/Products") }
        assertEquals("ssd", request.requestUrl!!.queryParameter("productQuery.criteria.searchText"))
        assertEquals("1", request.requestUrl!!.queryParameter("productQuery.pagination.currentPage"))
    }

    // The screen asks for more as soon as its skeletons show; that neither restarts nor changes the search.
    @Test
    fun loadMoreDuringTheFirstLoadKeepsTheQuery() = runTest {
        val viewModel = koin.get<ProductsViewModel> {
            parametersOf(ProductsViewType.Query(ProductQuery(searchText = "ssd")), 1000, 100)
        } as QueryProductsViewModel

        viewModel.onDismiss()
        viewModel.filterStateFlow.first { !it.loading && it.items.any { item -> item is ProductItem } }

        val requests = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .filter { it.requestUrl!!.encodedPath.endsWith("/Shop/Products") }.toList()
        assertEquals(listOf("true"), requests.map { it.requestUrl!!.queryParameter("productQuery.criteria.useAutoFuzziness") })
    }

    // A misspelt text that finds nothing is searched as the server corrects it; the hint searches what was typed,
    // which finds nothing and says so.
    @Test
    fun aMisspeltSearchShowsTheServersCorrection() = runTest {
        val viewModel = koin.get<ProductsViewModel> {
            parametersOf(ProductsViewType.Query(ProductQuery(searchText = "sdd")), 1000, 100)
        } as QueryProductsViewModel

        val corrected = viewModel.filterStateFlow.first { !it.loading && it.items.any { item -> item is ProductItem } }.items
        assertEquals(SearchResultsCorrectedItem(correctedQuery = "ssd", originalQuery = "sdd"), corrected.first())
        assertEquals(listOf("101", "205"), corrected.drop(2).map { (it as ProductItem).productId })

        viewModel.markLoadingMore()
        val typed = viewModel.filterStateFlow.first { state -> !state.loading && state.items.any { it is NoSearchResultsItem } }
        // Last the list's help: chat and mail always, no call row while the shop's number is unknown.
        assertEquals(NoSearchResultsItem("sdd"), typed.items.first())
        assertEquals(NoResultsContactItem(null, false), typed.items.last())
        val last = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .filter { it.requestUrl!!.encodedPath.endsWith("/Shop/Products") }.last().requestUrl!!
        assertEquals("sdd", last.queryParameter("productQuery.criteria.searchText"))
        assertEquals("false", last.queryParameter("productQuery.criteria.useAutoFuzziness"))
    }

    // A search that finds nothing shows, under its text, the bestsellers carousel and the shop's groups, then the help.
    @Test
    fun aSearchWithoutResultsShowsTheBestsellersAndTheGroups() = runTest {
        val viewModel = koin.get<ProductsViewModel> {
            parametersOf(ProductsViewType.Query(ProductQuery(searchText = "zzzqqq")), 1000, 100)
        }

        val items = awaitState(viewModel.filterStateFlow) { state ->
            !state.loading && state.items.any { it is GroupsItem } && state.items.any { it is ProductsItem }
        }.items
        assertEquals(NoSearchResultsItem("zzzqqq"), items[0])
        assertEquals(ProductsItem.ProductsType.BESTSELLERS, (items[1] as ProductsItem).type)
        assertEquals(listOf("1001"), (items[1] as ProductsItem).products.map { it.id })
        assertEquals(GroupsItem.Group.GroupType.Group("1"), (items[2] as GroupsItem).groups.first().type)
        assertEquals(NoResultsContactItem(null, false), items[3])
    }

    // A row's menu offers adding the product to shopping lists; lists belong to an account, so a
    // logged-out user is asked to log in.
    @Test
    fun aRowsMenuOffersShoppingListsAndAsksALoggedOutUserToLogIn() = runTest {
        val viewModel = koin.get<ProductsViewModel> {
            parametersOf(ProductsViewType.Query(ProductQuery(searchText = "ssd")), 1000, 100)
        }

        viewModel.onProductMenuButtonClick("101", PopupMenuCoordinates(0, 0, 10, 10))
        val menu = awaitState(viewModel.filterStateFlow) { it.command is ProductsViewModel.Action.ShowPopupMenu }
            .command as ProductsViewModel.Action.ShowPopupMenu
        val context = ApplicationProvider.getApplicationContext<Application>()
        val listsEntry = menu.items.single {
            it.text.resolve(context) == context.getString(R.string.comparator_product_menu_add_to_shopping_list)
        }

        viewModel.onPopupMenuNavigationItemClick(listsEntry)
        awaitState(viewModel.filterStateFlow) { it.command == ProductsViewModel.Action.ShowLoginDialog }
    }

    private fun product(id: String, name: String) =
        """{"CommentsRatingFivePoints":4.5,"CommentsCount":3,"AvailabilityStatus":"Available","FreeShipment":true,""" +
            """"Id":"$id","Name":"$name","PriceInfo":{"Price":299.0,"IsPriceVisible":true},"Producer":{"Id":"7","Name":"Acme"},""" +
            """"Category":{"Id":"c1"},"IsEsd":false,"IsGiftCard":false}"""
}
