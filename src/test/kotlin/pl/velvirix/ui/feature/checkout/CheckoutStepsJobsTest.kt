package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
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
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.R
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel

/** Leaving a checkout step: what the delivery step asks for, and where the thank-you page goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutStepsJobsTest {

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
    fun aStorePickupWithNoPaymentMethodAsksForThePaymentMethod() = runTest {
        answers["POST /Baskets"] = CheckoutAnswers.basket()
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(
            alerts = """{"Code":"checkout.v3.incomplete","Message":"Still to choose: payment method."}""",
            shipment = """{"ShipmentMethod":{"SelectedDeliveryMethod":{"DeliveryGroup":"Department","FullDeliveryPrice":0.0},""" +
                """"Department":{"SelectedDepartment":{"Id":"d-1","Name":"Store","Email":"store@shop.example","PhoneNumber":"500600700",""" +
                """"Address":{"Label":"Store","Street":"ul. Złota 59","Country":"PL","City":"Warszawa","PostCode":"00-120"},""" +
                """"OpenHours":[],"GeoLocation":{"Latitude":52.2,"Longitude":21.0}}}}}""",
        )
        koin.get<BasketManager>().fetchBasket()
        koin.get<CheckoutManager>().createCheckoutAndDetermineIfItIsReadyForSummary()
        val step = koin.get<ShipmentAndPaymentViewModel>()

        // Before the step has its checkout data, a tap does not get through; it is tapped again.
        var waited = 0
        val asked = awaitState(step.uiState.stateIn(backgroundScope, SharingStarted.Eagerly, null)) {
            if (waited++ % 100 == 0) step.onProceedClick()
            it?.uiMessage != null
        }!!
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(context.getString(R.string.label_choose_payment_method), asked.uiMessage!!.message.resolve(context))
    }

    @Test
    fun aParcelLockerWithNoLockerChosenAsksForTheLockerInsteadOfOpeningTheSummary() = runTest {
        answers["POST /Baskets"] = CheckoutAnswers.basket()
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(
            payment = """{"PaymentMethodId":"DotPay","DocumentType":"Receipt"}""",
            shipment = """{"ShipmentMethod":{"SelectedDeliveryMethod":{"DeliveryGroup":"InPost","FullDeliveryPrice":9.99}}}""",
        )
        koin.get<BasketManager>().fetchBasket()
        koin.get<CheckoutManager>().createCheckoutAndDetermineIfItIsReadyForSummary()
        val step = koin.get<ShipmentAndPaymentViewModel>()

        var waited = 0
        val asked = awaitState(step.uiState.stateIn(backgroundScope, SharingStarted.Eagerly, null)) {
            if (waited++ % 100 == 0) step.onProceedClick()
            it?.uiMessage != null
        }!!
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(context.getString(R.string.error_shipment_inpost_pack_station_not_selected), asked.uiMessage!!.message.resolve(context))
        assertEquals(ShipmentAndPaymentViewModel.ViewEvent.ScrollToItem(CheckoutItemKey.Shipments), asked.command)
    }

    @Test
    fun goToShoppingTakesTheThankYouPageOffItsTab() = runTest {
        answers["GET /Orders/o-1"] = CheckoutAnswers.order()
        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Paid", link = null))
        val page = koin.get<ThankYouViewModel> { parametersOf(null, null, "o-1") }
        val sent = MutableStateFlow(emptyList<NavigationCommand>())
        backgroundScope.launch { page.commands.collect { command -> sent.update { it + command } } }
        runCurrent()

        page.onFooterClick()

        // The Basket tab's history goes back to the basket before Home opens.
        val home = NavigationCommand.OpenTab(TabBarNavHost.Home)
        val commands = awaitState(sent) { home in it }
        assertEquals(listOf(NavigationCommand.PopToRoot, home), commands.filter { it == NavigationCommand.PopToRoot || it == home })
    }
}
