package pl.velvirix.ui.feature.checkout

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel
import pl.velvirix.ui.feature.checkout.thank_you.composable.ThankYouInfoHeaderItem

/** The thank-you page after an order is placed, as checkoutModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThankYouJobsTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        server.dispatcher = answers
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun thePlacedOrderAsksForAnInAppReview() = runTest {
        answers["GET /Orders/o-1"] = CheckoutAnswers.order(method = "Transfer")
        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Pending"))
        val events = MutableStateFlow<List<UiEvent>>(emptyList())
        backgroundScope.launch { koin.get<UiEventBus>().events.collect { event -> events.update { it + event } } }

        koin.get<ThankYouViewModel> { parametersOf(null, null, "o-1") }

        awaitState(events) { seen -> UiEvent.RequestInAppReview() in seen }
    }

    @Test
    fun aPaymentStillProcessingIsReadAgainUntilItIsPaid() = runTest {
        answers["GET /Orders/o-1"] = CheckoutAnswers.order(method = "GooglePay", transaction = CheckoutAnswers.transaction("Processing", link = null))
        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Processing", link = null))
        val page = koin.get<ThankYouViewModel> { parametersOf(null, null, "o-1") }
        answers.await("GET /Orders/o-1/PaymentTransaction")

        // The payment settles; the page's countdown reads it again.
        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Paid", link = null))

        awaitState(page.uiState) { state ->
            state.items.any { it is ThankYouInfoHeaderItem && it.paymentResult is PaymentResult.PaymentSuccess }
        }
    }
}
