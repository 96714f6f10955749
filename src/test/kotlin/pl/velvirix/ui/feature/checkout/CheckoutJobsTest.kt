package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.checkout.CheckoutAnswers.INCOMPLETE
import pl.velvirix.ui.feature.checkout.CheckoutAnswers.TRANSFER
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.AddGiftCardViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.FillInsuranceDataViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType
import pl.velvirix.ui.feature.checkout.summary.SummaryViewModel
import pl.velvirix.ui.feature.checkout.summary.composables.PaymentSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.ProductsSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.ShipmentSectionItem
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel
import pl.velvirix.ui.feature.checkout.thank_you.composable.DeliverySectionItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.ThankYouInfoHeaderItem
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider

/** The checkout steps after the basket, as checkoutModule builds them: delivery, payment, summary and thank-you page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutJobsTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        server.dispatcher = answers
        loadAppKoinModules(koin, module { })
        answers["POST /Baskets"] = CheckoutAnswers.basket()
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    /** The checkout as the basket's proceed button leaves it. */
    private suspend fun TestScope.leaveBasket(): CheckoutViewModel {
        // The app starts its session on launch.
        koin.get<SessionManager>().initializeOrUpdateSession()
        koin.get<BasketManager>().fetchBasket()
        val checkout = koin.get<CheckoutViewModel>()
        // The start-up actions (the first basket among them) reach the store, which subscribes after they are dispatched.
        awaitState(checkout.checkoutSteps) { it.screen is CheckoutUiState.Screen.Basket }
        checkout.navigateToStep(CheckoutUiState.Screen.ShipmentAndPayment(fromBasket = true))
        awaitState(checkout.checkoutSteps) { it.screen !is CheckoutUiState.Screen.Basket }
        return checkout
    }

    private fun TestScope.awaitStep(checkout: CheckoutViewModel, step: (CheckoutUiState.Screen) -> Boolean) =
        awaitState(checkout.checkoutSteps) { step(it.screen) }

    private fun <T : Any> TestScope.awaitFlow(flow: Flow<T>, matches: (T) -> Boolean): T =
        awaitState(flow.stateIn(backgroundScope, SharingStarted.Eagerly, null)) { it != null && matches(it) }!!

    @Test
    fun thePrizeCountdownGoesOnceThePrizeHasLeftTheBasket() = runTest {
        answers["POST /Baskets"] = MockResponse().setBody(CheckoutAnswers.basketJson(
            ""","BoxRolledItems":[{"ProductId":"1001","BoxRarity":{"Id":"Legendary","Name":"Legendary"},""" +
                """"RollDate":"2026-01-01T10:00:00Z","ExpireDate":"${java.time.Instant.now().plusSeconds(600)}"}]"""
        ))
        koin.get<SessionManager>().initializeOrUpdateSession()
        val basketManager = koin.get<BasketManager>()
        basketManager.fetchBasket()
        koin.get<CheckoutViewModel>().startBoxPromotionFlow()
        val shown = koin.get<BoxPromotionTimerHelperItemFlowProvider>().createFlow().map { it != null }
            .stateIn(backgroundScope, SharingStarted.Eagerly, false)
        awaitState(shown) { it }

        // A second piece at the regular price: the basket comes back without the prize.
        answers["GET /Baskets/b-1"] = CheckoutAnswers.basket()
        basketManager.fetchBasket(forceReload = true)

        awaitState(shown) { !it }
    }

    @Test
    fun aDeliveryIsChosenAfterTheStepAskedForIt() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)
        answers["PATCH /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.ShipmentAndPayment }
        val step = koin.get<ShipmentAndPaymentViewModel>()

        // Before the step has its checkout data, a tap does not get through; it is tapped again.
        var waited = 0
        val asked = awaitFlow(step.uiState) {
            if (waited++ % 100 == 0) step.onProceedClick()
            it.uiMessage != null
        }
        assertEquals(context.getString(R.string.error_shipment_method_not_selected), asked.uiMessage!!.message.resolve(context))
        step.onShipmentClick(asked.shipments!!.single { it.tag == ShipmentGroupType.Courier })

        assertTrue(answers.await("PATCH /Baskets/b-1/Checkout").body.readUtf8().contains("\"DeliveryGroup\":\"Courier\""))
    }

    @Test
    fun anAlertClosedByTheUserStaysClosedAfterProceed() = runTest {
        val alerts = INCOMPLETE + """,{"Code":"a1","Message":"Prices have changed."},{"Code":"a2","Message":"A product is sold out."}"""
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = alerts)
        answers["PATCH /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = alerts)
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.ShipmentAndPayment }
        val checkoutManager = koin.get<CheckoutManager>()
        awaitFlow(checkoutManager.alerts) { it.size == 3 }
        // The user closes the first alert's message (CheckoutViewModel.dismissUiMessage).
        checkoutManager.dismissAlert("a1")

        // Proceed clears the messages still shown; the one closed before stays closed.
        val step = koin.get<ShipmentAndPaymentViewModel>()
        var waited = 0
        awaitFlow(step.uiState) {
            if (waited++ % 100 == 0) step.onProceedClick()
            it.uiMessage != null
        }
        awaitFlow(checkoutManager.alerts) { it.isEmpty() }
    }

    @Test
    fun companyInvoiceDataChosenOnTheDataSheetGoesIntoTheCheckout() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE, buyer = "Company")
        answers["PATCH /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE, buyer = "Company", invoice =
            """{"ResourceId":"502","Name":"Acme","Address":{"Street":"Prosta 1","Country":"PL","City":"Warszawa","PostCode":"00-850"},"TaxNumber":"5213017228"}""")
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.ShipmentAndPayment }
        val step = koin.get<ShipmentAndPaymentViewModel>()

        step.onDefaultDataUpdated(DefaultDataType.Invoice(DefaultDataType.Invoice.Type.Company), "502", removed = false)

        val shown = awaitFlow(step.uiState) { it.companyInvoiceDetails?.details is AddressDetailsItem.Details.Data }
        assertEquals("Acme", (shown.companyInvoiceDetails!!.details as AddressDetailsItem.Details.Data).name)
        val patches = answers.sent("PATCH /Baskets/b-1/Checkout").map { it.body.readUtf8() }
        assertTrue(patches.toString(), patches.any { it.contains(""""InvoiceParams":{"ResourceId":"502"""") })
    }

    @Test
    fun anOptionalConsentLeftUnselectedDoesNotStopLeavingTheBasket() = runTest {
        answers["GET /Account"] = MockResponse().setBody(
            """{"AccountId":"42","Baskets":[],"Consents":[],"Identity":{"FirstName":"Jan","LastName":"Kowalski","Email":"jan@example.com"},""" +
                """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
        )
        answers["GET /Consents"] = MockResponse().setBody("""[{"Code":"Newsletter","Text":"Send me news","Required":false}]""")
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)

        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.ShipmentAndPayment }
    }

    @Test
    fun choosingABankOpensTheBankListOverTheDeliveryStep() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.ShipmentAndPayment }
        val step = koin.get<ShipmentAndPaymentViewModel>()
        val sent = MutableStateFlow(emptyList<NavigationCommand>())
        backgroundScope.launch { step.commands.collect { command -> sent.update { it + command } } }
        runCurrent()

        step.onPaymentSelectBankClick()

        // The checkout stays beneath the list: no back press comes before the action.
        val first = awaitState(sent) { it.isNotEmpty() }.first()
        assertEquals(R.id.openSelectBankFragment, (first as NavigationCommand.Action).action.actionId)
    }

    @Test
    fun aCompleteCheckoutGoesToTheSummaryAndThePlacedOrderOpensTPay() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(payment = """{"PaymentMethodId":"Transfer","DocumentType":"Receipt"}""")
        answers["POST /Orders"] = CheckoutAnswers.order()
        val checkout = leaveBasket()
        awaitStep(checkout) { it is CheckoutUiState.Screen.Summary }

        val next = checkout.commands.stateIn(backgroundScope, SharingStarted.Eagerly, null)
        checkout.dispatchPlacingOrder()

        assertEquals(NavigationCommand.OpenTPayTabWrapper("https://pay.example/t-1", TPayRequestTarget.Checkout, "o-1"), awaitState(next) { it != null })
        assertTrue(answers.sent("POST /Orders").single().requestUrl!!.encodedPath.contains("/v2/"))
    }

    @Test
    fun theStepOpensTheSummaryOnceSoItsNextShowingStaysOnTheStep() = runTest {
        val complete = CheckoutAnswers.checkout(
            payment = """{"PaymentMethodId":"Transfer","DocumentType":"Receipt","TransferPayment":{"BankChannel":"Alior"}}""",
            shipment = """{"ShipmentMethod":{"SelectedDeliveryMethod":{"DeliveryGroup":"Courier","FullDeliveryPrice":9.99}}}""",
        )
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)
        answers["PATCH /Baskets/b-1/Checkout"] = complete
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.ShipmentAndPayment }
        val step = koin.get<ShipmentAndPaymentViewModel>()
        koin.get<CheckoutManager>().refreshCheckout()

        var waited = 0
        awaitFlow(step.uiState) {
            if (waited++ % 100 == 0) step.onProceedClick()
            it.command == ShipmentAndPaymentViewModel.ViewEvent.OpenSummary
        }
        // The screen opens the summary, then tells the step the event is handled.
        step.clearCurrentSection()

        awaitFlow(step.uiState) { it.command == null }
    }

    @Test
    fun afterThePlacedOrderTheCheckoutShowsTheBasketTheOrderEmptied() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(payment = """{"PaymentMethodId":"Transfer","DocumentType":"Receipt"}""")
        answers["POST /Orders"] = CheckoutAnswers.order(transaction = null)
        val checkout = leaveBasket()
        awaitStep(checkout) { it is CheckoutUiState.Screen.Summary }
        // The backend empties the basket with the order.
        answers["GET /Baskets/b-1"] = MockResponse().setBody(
            """{"BasketToken":"b-1","ProductsCount":0,"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"Items":[]}"""
        )

        checkout.dispatchPlacingOrder()

        // Back from the order's details, the checkout shows the empty basket, not the summary.
        awaitStep(checkout) { it is CheckoutUiState.Screen.Empty }
    }

    @Test
    fun theSummaryListsTheBasketsProductsAndTheChosenDelivery() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(
            payment = """{"PaymentMethodId":"Transfer","DocumentType":"Receipt"}""",
            shipment = """{"ShipmentMethod":{"SelectedDeliveryMethod":{"DeliveryGroup":"Courier","FullDeliveryPrice":9.99}}}""",
        )
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.Summary }
        val summary = koin.get<SummaryViewModel>()

        val items = awaitFlow(summary.state) { state -> state.items.any { it is ProductsSectionItem } && state.items.any { it is ShipmentSectionItem } }.items
        assertEquals("Kettle", items.filterIsInstance<ProductsSectionItem>().single().basketSummaryProductItems.single().mainItem.name.resolve(context))
        val delivery = items.filterIsInstance<ShipmentSectionItem>().single().shipment
        assertEquals(ShipmentGroupType.Courier, delivery.shipmentGroupType)
        assertTrue(delivery.cost.resolve(context).startsWith("9,99"))
    }

    @Test
    fun theSummaryShowsTheChosenPaymentMethod() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(payment = """{"PaymentMethodId":"Transfer","DocumentType":"Receipt"}""")
        awaitStep(leaveBasket()) { it is CheckoutUiState.Screen.Summary }

        val payment = awaitFlow(koin.get<SummaryViewModel>().state) { state -> state.items.any { it is PaymentSectionItem } }
            .items.filterIsInstance<PaymentSectionItem>().single()
        assertEquals(PaymentMethodType.Transfer, payment.paymentItems.single().tag)
    }

    @Test
    fun googlePayIsNotOfferedOnADeviceWithoutIt() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(
            methods = """{"PaymentMethodId":"GooglePay","AdditionalFee":0.0,"Description":"Google Pay"},$TRANSFER"""
        )
        answers["GET /GlobalParameters/Configuration/GooglePay"] = MockResponse().setBody(
            """{"ApiVersion":2,"ApiVersionMinor":0,"Environment":"TEST","TransactionInfo":{"CurrencyCode":"PLN"},"MerchantInfo":{"MerchantName":"Shop"}}"""
        )
        koin.get<BasketManager>().fetchBasket()
        val manager = koin.get<CheckoutManager>()
        manager.createCheckoutAndDetermineIfItIsReadyForSummary()

        assertEquals(listOf(PaymentMethodType.Transfer), awaitFlow(manager.allowedPaymentMethods.filterNotNull()) { true }.map { it.paymentMethodId })
        answers.await("GET /GlobalParameters/Configuration/GooglePay")
    }

    @Test
    fun aGiftCardPaysForTheCheckout() = runTest {
        answers["PUT /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)
        answers["PATCH /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout(alerts = INCOMPLETE)
        answers["POST /GiftCard/ValidateByNumber"] = MockResponse().setBody(
            """{"Cards":[{"Number":"1234567812345678","Balance":{"Amount":50.0,"Currency":"PLN"},"AccessToken":"gc-token"}]}"""
        )
        koin.get<BasketManager>().fetchBasket()
        koin.get<CheckoutManager>().createCheckoutAndDetermineIfItIsReadyForSummary()
        val drawer = koin.get<AddGiftCardViewModel>()

        drawer.onCardNumberChange(TextFieldValue("1234 5678 1234 5678"))
        drawer.onPinChange(TextFieldValue("123456"))
        drawer.onActionClick()

        assertEquals(AddGiftCardViewModel.Action.CloseWithResult, awaitFlow(drawer.uiState) { it.command != null }.command)
        val patch = answers.sent("PATCH /Baskets/b-1/Checkout").single().body.readUtf8()
        assertTrue(patch, patch.contains("gc-token") && patch.contains("GiftCard"))
    }

    @Test
    fun theInsuranceAccountNumberIsSentOnlyWhenThePeselIsValid() = runTest {
        answers["POST /Checkout/Insurance/AccountNumber"] = MockResponse()
        koin.get<BasketManager>().fetchBasket()
        val drawer = koin.get<FillInsuranceDataViewModel> { parametersOf(FillInsuranceDataType.Pesel) }

        drawer.onTextChanged(TextFieldValue("44051401358"))
        drawer.onMainButtonClick()
        assertNotNull(awaitState(drawer.uiState) { it.inputData.error != null }.inputData.error)

        drawer.onTextChanged(TextFieldValue("44051401359"))
        drawer.onMainButtonClick()

        assertEquals(FillInsuranceDataViewModel.ViewEvent.SetFragmentResult, awaitState(drawer.uiState) { it.command != null }.command)
        assertTrue(answers.sent("POST /Checkout/Insurance/AccountNumber").single().body.readUtf8().contains("44051401359"))
    }

    @Test
    fun theThankYouPageShowsThePaidOrderAndItsDeliveryDay() = runTest {
        answers["GET /Orders/o-1"] = MockResponse().setBody(
            CheckoutAnswers.orderJson(transaction = CheckoutAnswers.transaction("Paid", link = null), status = "Accepted")
                .replace(""""Name":"Accepted"}""", """"Name":"Accepted","DeliveryDate":"2026-12-21T12:00:00Z"}""")
                .replace(""""Texts":{}}""", """"Texts":{"OrderDeliveryDay":["Delivery Mon 21.12"]}}""")
        )
        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Paid", link = null))
        val page = koin.get<ThankYouViewModel> { parametersOf(null, null, "o-1") }

        // The page reads the order's transaction again before it shows the payment's state.
        val items = awaitState(page.uiState) { state ->
            state.items.any { it is ThankYouInfoHeaderItem && it.paymentResult != PaymentResult.PaymentProcessing }
        }.items
        val header = items.filterIsInstance<ThankYouInfoHeaderItem>().single()

        assertEquals("1001", header.orderNumber)
        assertEquals(PaymentResult.PaymentSuccess("Accepted"), header.paymentResult)
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Delivery Mon 21.12", items.filterIsInstance<DeliverySectionItem>().single().deliveryCellItem.deliveryDateText?.resolve(context))
    }
}
