package pl.velvirix.ui.feature.comparator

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
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.comparator.composables.ComparatorFeatureValuesItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorHeaderProductItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductItem

/**
 * The comparator shows the compared products side by side, feature by feature, and removing all empties it.
 *
 * ComparatorRepository shares its groups in ProcessLifecycleOwner's lifecycleScope, which is made
 * once per JVM with the Dispatchers.Main of that moment: after StartTest (MainActivity gets the
 * repository with no test Main set) that is the Android main looper, which nothing runs while
 * runTest holds the main thread, so waiting on the test dispatcher alone never ends. awaitState
 * runs the main looper too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComparatorViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Products/CompareProducts")) {
                    MockResponse().setBody(
                        """[{"GroupId":"2","GroupNamePlural":"Laptops","CategoryId":"7","CategoryNamePlural":"Notebooks",""" +
                            """"Products":[${product("101", "Notebook A", "8 GB")},${product("205", "Notebook B", "16 GB")}]}]"""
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
    fun comparedProductsAreShownFeatureByFeatureAndRemovingAllEmptiesTheComparator() = runTest {
        val repository = koin.get<ComparatorRepository>()
        assertTrue(repository.addProducts(listOf("101", "205"), false, false) is ResponseResult.Success)
        val viewModel = koin.get<ComparatorViewModel>()

        val state = awaitState(viewModel.uiState) { it.rowItems.isNotEmpty() }

        assertEquals(listOf("Notebook A", "Notebook B"), state.headerItems.filterIsInstance<ComparatorHeaderProductItem>().map { it.name })
        assertEquals(listOf("101", "205"), state.rowItems.first().filterIsInstance<ComparatorProductItem>().map { it.tag })
        assertEquals(
            listOf(listOf("8 GB"), listOf("16 GB")),
            state.rowItems.last().map { (it as ComparatorFeatureValuesItem).values.map { value -> value.text } }
        )
        val request = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/Products/CompareProducts") }
        assertEquals(listOf("101", "205"), request.requestUrl!!.queryParameterValues("productsIds"))

        viewModel.onRemoveAllClickConfirmed()

        assertTrue(awaitState(viewModel.uiState) { it.rowItems.isEmpty() }.headerItems.none { it is ComparatorHeaderProductItem })
        assertEquals(emptyList<String>(), repository.productIds.first())
    }

    private fun product(id: String, name: String, ram: String) =
        """{"Features":[{"FullName":"RAM","ValueGroups":[{"FullName":"$ram","IsDifferent":true}]}],"OnlineAvailability":{},""" +
            """"CommentsRatingFivePoints":4.0,"CommentsCount":2,"AvailabilityStatus":"Available","FreeShipment":false,""" +
            """"AllowedCreditLines":[],"Id":"$id","Name":"$name","PriceInfo":{"Price":2999.0,"IsPriceVisible":true},""" +
            """"Producer":{"Id":"9","Name":"Acme"},"IsEsd":false,"BuyBox":{"BuyBoxItems":[]}}"""
}
