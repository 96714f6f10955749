package pl.velvirix.ui.feature.search

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import java.lang.reflect.Proxy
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
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.repository.repositoryModule
import pl.velvirix.ui.uiComponentsModule
import pl.velvirix.ui.feature.search.SearchViewModel.PageType
import pl.velvirix.ui.feature.search.SearchViewModel.SearchHintQueryData
import pl.velvirix.ui.feature.search.composables.PhraseItem

/** Typing a phrase on the search screen shows the hints the backend returns for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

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
                searchModule,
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
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.requestUrl!!.encodedPath.endsWith("/Products/SearchHints") -> MockResponse().setBody(
                    """[{"Type":"Phrase","Hint":"ssd drive"},{"Type":"Product","Hint":"SSD 1TB"}]"""
                )
                request.requestUrl!!.encodedPath.endsWith("/Groups") -> MockResponse().setBody("[]")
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
    fun typingAPhraseShowsTheBackendsSearchHints() = runTest {
        val viewModel = koin.get<SearchViewModel> { parametersOf("", "", SearchRequestingFragment.Start) }

        viewModel.onQueryChange(TextFieldValue("ssd"))
        val state = viewModel.uiState.first { state ->
            state.pagesState.searchPages.any { it.type == PageType.Search }
        }

        val searchPage = state.pagesState.searchPages.single()
        assertEquals(PageType.Search, searchPage.type)
        assertEquals(
            listOf("ssd", "ssd drive", "SSD 1TB"),
            searchPage.items.map { (it as PhraseItem).hint }
        )
        assertEquals(SearchHintQueryData.SearchQueryData("ssd"), (searchPage.items.first() as PhraseItem).queryData)
        assertFalse(state.pagesState.areTabsVisible)
        assertEquals(null, state.uiMessage)
        val hintsRequest = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.path!!.contains("/Products/SearchHints") }
        assertEquals("/mobileapi.store.example/api/v1/Shop/Products/SearchHints", hintsRequest.requestUrl!!.encodedPath)
        assertEquals("ssd", hintsRequest.requestUrl!!.queryParameter("text"))
        assertEquals(null, hintsRequest.requestUrl!!.queryParameter("groupID"))
    }
}
