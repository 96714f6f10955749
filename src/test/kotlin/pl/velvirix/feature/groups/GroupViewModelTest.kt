package pl.velvirix.feature.groups

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.di.storageModule
import pl.velvirix.feature.groups.composables.ColoredNavigationItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_ui_common.ValueDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.repository.repositoryModule
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.uiComponentsModule

/** The categories tab shows the groups the backend returns, followed by the promotions and outlet tiles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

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
                    // Analytics is a layer of its own; its events are not under test here.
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
    fun groupsFromTheBackendAreShownFollowedByPromotionsAndOutlet() = runTest {
        server.enqueue(
            MockResponse().setBody(
                """[{"Photo":{"Url":"https://cdn.example/laptops.png"},"Categories":null,"Id":"2","Name":"Laptops"},""" +
                    """{"Photo":{},"Categories":[],"Id":"5","Name":"Phones"}]"""
            )
        )
        val viewModel = koin.get<GroupViewModel>()

        val state = viewModel.uiState.first { it.items.isNotEmpty() && !it.loading }

        val groups = state.items.filterIsInstance<NavigationItem>()
        assertEquals(listOf(ValueDeferrableString("Laptops"), ValueDeferrableString("Phones")), groups.map { it.text })
        assertEquals(listOf("2", "5"), groups.map { it.tag })
        assertEquals(listOf(ImageSource.Uri("https://cdn.example/laptops.png"), null), groups.map { it.imageResource })
        assertEquals(4, state.items.size)
        assertEquals(
            listOf(GroupViewModel.DYNAMIC_GROUP, GroupViewModel.OUTLET_GROUP),
            state.items.drop(2).map { (it as ColoredNavigationItem).tag.toString() }
        )
        assertFalse(state.loading)
        assertEquals(null, state.uiMessage)
        val request = server.takeRequest()
        assertEquals("/mobileapi.store.example/api/v1/Shop/Groups?displayProfile=Android", request.path)
    }
}
