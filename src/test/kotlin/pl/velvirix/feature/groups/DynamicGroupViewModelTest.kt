package pl.velvirix.feature.groups

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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
import pl.velvirix.feature.groups.dynamic.DynamicGroupViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.repository.repositoryModule
import pl.velvirix.ui.uiComponentsModule

/** The dynamic group lists the backend's tiles; a search tile opens the products it searches for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicGroupViewModelTest {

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
                groupsModule,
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

    @Test
    fun tilesFromTheBackendAreShownAndASearchTileOpensItsProducts() = runTest {
        server.enqueue(
            MockResponse().setBody(
                """{"Items":[""" +
                    """{"Name":"Laptop deals","Color":"brand_300","Action":{"Type":"Search","SearchParams":{"Criteria":{"SearchText":"laptop"}}},""" +
                    """"Section":{"Type":"Button"}},""" +
                    """{"Name":"Guides","Color":"neutral_500","Action":{"Type":"Link","UrlParams":{"LinkUrl":"https://www.shop.example/guides"}},""" +
                    """"Section":{"Type":"Button"}}]}"""
            )
        )
        val viewModel = koin.get<DynamicGroupViewModel> { parametersOf(DynamicGroupViewType.Main) }

        val items = viewModel.uiState.first { it.items.isNotEmpty() }.items

        assertEquals(listOf("Laptop deals", "Guides"), items.map { it.text.resolve(context) })
        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onColoredNavigationItemClick(items.first())
        val route = (command.await() as NavigationCommand.Destination).destination as NavigationRoute.Products
        assertEquals("laptop", (route.viewType as ProductsViewType.Query).query.searchText)
        assertEquals("/mobileapi.store.example/api/v1/Shop/Groups/Dynamic", server.takeRequest().requestUrl!!.encodedPath)
    }

    @Test
    fun theCartButtonOpensTheBasketTab() = runTest {
        server.enqueue(MockResponse().setBody("""{"Items":[]}"""))
        val viewModel = koin.get<DynamicGroupViewModel> { parametersOf(DynamicGroupViewType.Main) }

        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onCartClick()
        assertEquals(NavigationCommand.OpenTab(TabBarNavHost.Checkout), command.await())
    }
}
