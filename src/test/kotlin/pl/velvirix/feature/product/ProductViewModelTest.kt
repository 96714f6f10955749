package pl.velvirix.feature.product

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.lib_ui_common.product.ProductViewType

/** The product page shows the product the backend returns: producer and name, and price, in the header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        // The chat manager behind the product page schedules its work through WorkManager (which
        // App has set up already when the start test ran first in this JVM).
        if (!WorkManager.isInitialized()) WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, productModule("https://www.shop.example"))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Products/1001")) {
                    MockResponse().setBody(PRODUCT)
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
    }

    @After
    fun tearDown() {
        stopNetworkKoin(server)
        Dispatchers.resetMain()
    }

    @Test
    fun productPageShowsTheProductsNameAndPrice() = runTest {
        val viewModel = koin.get<ProductViewModel> { parametersOf(ProductViewType.Product("1001"), null) }

        val header = viewModel.uiState
            .first { state -> state.items.any { it is ProductHeaderItem } }
            .items.filterIsInstance<ProductHeaderItem>().single()

        assertEquals("Norda Pulse 12 128 GB Black", header.productName)
        assertTrue(header.sellPrice.resolve(RuntimeEnvironment.getApplication()).startsWith("2 499"))
    }

    private companion object {
        const val PRODUCT = """{"OnlineAvailability":{},"IsEsd":false,"WebUrl":"https://www.shop.example/product/1001",
            "CommentsRatingFivePoints":4.0,"CommentsCount":3,"AvailabilityStatus":"Available","FreeShipment":true,
            "Id":"1001","Name":"Pulse 12 128 GB Black","PriceInfo":{"Price":2499.0,"IsPriceVisible":true},
            "Producer":{"Id":"101","Name":"Norda"},"Category":{"Id":"10"},
            "CommentStatistics":{"TotalConfirmedPurchase":2,"TotalForThisVariant":3,"AverageRatingFivePoints":4.0},
            "IsGiftCard":false,"FreeInstallment":false,"AllowedCreditLines":[]}"""
    }
}
