package pl.velvirix.feature.categories_list

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.di.storageModule
import pl.velvirix.feature.categories_list.viewmodels.CategoriesListViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.repository.repositoryModule
import pl.velvirix.ui.uiComponentsModule

/** A category of the tree lists its products entry and its subcategories; a leaf opens its products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesListViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadKoinModules(
            listOf(
                storageModule,
                repositoryModule,
                uiComponentsModule,
                categoriesListModule,
                module {
                    single<AnalyticsEvents> {
                        Proxy.newProxyInstance(
                            AnalyticsEvents::class.java.classLoader,
                            arrayOf(AnalyticsEvents::class.java)
                        ) { _, _, _ -> null } as AnalyticsEvents
                    }
                }
            )
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun category(id: String, name: String, count: Int, children: String?) =
        """{"ProductsCount":$count,"ChildCategories":$children,"Id":"$id","NameSingular":"$name","NamePlural":"$name",""" +
            """"CanUseGroupByAlternatives":false}"""

    @Test
    fun aCategoryListsItsProductsThenItsSubcategoriesAndOpensTheChosenOne() = runTest {
        server.enqueue(
            MockResponse().setBody(
                category("7", "Laptops", 12, "[${category("71", "Gaming", 5, "[${category("711", "15 inch", 2, null)}]")}," +
                    "${category("72", "Business", 7, "[]")}]")
            )
        )
        val viewModel = koin.get<CategoriesListViewModel> { parametersOf(CategoriesScreenContent.Category("7", "2")) }

        val state = viewModel.uiState.first { it.items.isNotEmpty() }

        assertEquals(
            listOf("Laptops (12)", "Gaming (5)", "Business (7)"),
            state.items.map { (it as NavigationItem).text.resolve(context) }
        )
        assertEquals("Laptops", state.screenName.resolve(context))
        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onItemClick(state.items[1] as NavigationItem)
        assertEquals(
            NavigationCommand.Destination(NavigationRoute.CategoriesList(CategoriesScreenContent.Category("71", "2"))),
            command.await()
        )
        val request = server.takeRequest()
        assertEquals("/mobileapi.store.example/api/v1/Shop/Categories/7", request.requestUrl!!.encodedPath)
    }

    @Test
    fun aCategoryWithoutSubcategoriesOpensItsProductsInstead() = runTest {
        server.enqueue(MockResponse().setBody(category("72", "Business", 7, "[]")))
        val viewModel = koin.get<CategoriesListViewModel> { parametersOf(CategoriesScreenContent.Category("72", "2")) }

        val commands = viewModel.commands.take(2).toList()

        assertEquals(
            listOf(
                NavigationCommand.BackPressed,
                NavigationCommand.Destination(
                    NavigationRoute.Products(ProductsViewType.Query(ProductQuery(groupIds = listOf("2"), categoryIds = listOf("72"))))
                ),
            ),
            commands
        )
    }

    @Test
    fun theCartButtonOpensTheBasketTab() = runTest {
        server.enqueue(MockResponse().setBody(category("7", "Laptops", 12, "[]")))
        val viewModel = koin.get<CategoriesListViewModel> { parametersOf(CategoriesScreenContent.Category("7", "2")) }

        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first { it is NavigationCommand.OpenTab || it == NavigationCommand.Refresh } }
        viewModel.openCart()
        assertEquals(NavigationCommand.OpenTab(TabBarNavHost.Checkout), command.await())
    }
}
