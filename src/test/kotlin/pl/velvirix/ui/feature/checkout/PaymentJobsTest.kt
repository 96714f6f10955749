package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.syvelia.paymentsmobile.dotpay.AppSDK
import pl.velvirix.R
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentData
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.ui.feature.checkout.blik_payment.BlikPaymentViewModel
import pl.velvirix.ui.feature.checkout.blik_payment.pending.BlikPaymentPendingViewModel
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodResultData
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodViewModel
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel
import pl.velvirix.ui.feature.dotpay.DotpayPaymentViewModel
import pl.velvirix.ui.feature.order.OrderViewModel
import pl.velvirix.ui.feature.tpay.TPayTabWrapperActivity
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsViewModel

/** Paying for an order: Dotpay, TPay's Custom Tab, BLIK with its pending check, transfer details, another method. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentJobsTest {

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
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun aDotpayPaymentStartsForTheOrderAndItsOutcomeReturnsToTheOrder() = runTest {
        AppSDK.initialize(context)
        answers["GET /Counters"] = MockResponse().setBody("""{"Counters":{"products_to_evaluate":0,"orders_possible_to_repayment_via_dotpay":1},"TotalValue":1}""")
        val data = DotpayPaymentData(12.3, "Order 1001", "1001", "Jan", "Kowalski", "jan@example.com", "600100200", null, null, null, null)
        val options = DotpayPaymentOptions(channelWhitelist = listOf(73), paymentData = data, orderId = "o-1", isEsdOrder = false)
        val payment = koin.get<DotpayPaymentViewModel> { parametersOf(options, DotpayRequestTarget.OrderDetails) }

        payment.onScreenVisible()
        val start = payment.actionState.filterNotNull().first() as DotpayPaymentViewModel.PaymentAction.StartDirectPayment
        assertEquals(73, start.channelId)
        assertEquals(12.3, start.paymentInformation.amount, 0.0)
        assertEquals("1001", start.paymentInformation.control)

        // The SDK's screens closed without a result: the order is opened with a failed payment.
        payment.clearPendingPayment()
        val next = async(start = CoroutineStart.UNDISPATCHED) { payment.commands.take(2).toList() }
        payment.onScreenVisible()
        val (back, order) = next.await()
        assertEquals(NavigationCommand.BackPressed, back)
        val arguments = (order as NavigationCommand.Action).action.arguments
        assertEquals("o-1", arguments.getString("orderId"))
        assertEquals(DotpayPaymentStatus.Failed, arguments.get("dotpayPaymentStatus"))
    }

    @Test
    fun aDotpayPaymentsOutcomeReturnsToTheOrderWhenTheCountersCannotBeRefreshed() = runTest {
        answers["GET /Counters"] = MockResponse().setResponseCode(500)
        val data = DotpayPaymentData(12.3, "Order 1001", "1001", "Jan", "Kowalski", "jan@example.com", "600100200", null, null, null, null)
        val options = DotpayPaymentOptions(channelWhitelist = listOf(73), paymentData = data, orderId = "o-1", isEsdOrder = false)
        val payment = koin.get<DotpayPaymentViewModel> { parametersOf(options, DotpayRequestTarget.OrderDetails) }

        // The SDK's screens closed: the order opens even though the counters refresh fails.
        payment.clearPendingPayment()
        val next = async(start = CoroutineStart.UNDISPATCHED) { payment.commands.take(2).toList() }
        payment.onScreenVisible()
        val order = next.await().last() as NavigationCommand.Action
        assertEquals("o-1", order.action.arguments.getString("orderId"))
    }

    @Test
    fun tPayOpensThePayByLinkInACustomTab() = runTest {
        // A browser that serves Custom Tabs.
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.browser"; name = "Browser" }
            serviceInfo = ServiceInfo().apply { packageName = "com.browser"; name = "TabsService" }
        }
        val packageManager = shadowOf(context.packageManager)
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)
        packageManager.addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.browser"), browser)
        val intent = Intent(context, TPayTabWrapperActivity::class.java)
            .putExtra(TPayTabWrapperActivity.EXTRA_PAY_BY_LINK_KEY, "https://pay.example/t-1")
            .putExtra(TPayTabWrapperActivity.EXTRA_REQUEST_TARGET_KEY, TPayRequestTarget.Checkout)
            .putExtra(TPayTabWrapperActivity.EXTRA_ORDER_ID_KEY, "o-1")

        val activity = Robolectric.buildActivity(TPayTabWrapperActivity::class.java, intent).setup()
        advanceUntilIdle()

        val tab = shadowOf(activity.get()).nextStartedActivity
        assertEquals("com.browser", tab.`package`)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertTrue(tab.dataString!!.startsWith("https://pay.example/t-1?callback="))

        // Back from the tab, the wrapper hands the order back to the app.
        activity.pause().resume()
        advanceUntilIdle()
        assertTrue(activity.get().isFinishing)
        assertEquals("o-1", shadowOf(activity.get()).resultIntent.getStringExtra(TPayTabWrapperActivity.EXTRA_ORDER_ID_KEY))
    }

    @Test
    fun aBlikCodeOfSixDigitsPaysTheOrder() = runTest {
        answers["PUT /Orders/o-1/Pay"] = MockResponse().setBody(CheckoutAnswers.transaction("Pending", link = null))
        val blik = koin.get<BlikPaymentViewModel> { parametersOf("o-1") }

        blik.onTextChange(TextFieldValue("12345"))
        blik.onButtonClick()
        assertNotNull(blik.uiState.first { it.inputData.error != null }.inputData.error)

        blik.onTextChange(TextFieldValue("123456"))
        blik.onButtonClick()

        assertEquals(BlikPaymentViewModel.NavigationEvent.NavigateToBlikPaymentPendingRoute, blik.uiState.first { it.command != null }.command)
        val sent = answers.sent("PUT /Orders/o-1/Pay").single().body.readUtf8()
        assertTrue(sent, sent.contains("123456") && sent.contains("Blik"))
    }

    @Test
    fun aPendingBlikPaymentIsCheckedUntilItIsPaidOrTheWaitRunsOut() = runTest {
        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Pending", link = null))
        val pending = koin.get<BlikPaymentPendingViewModel> { parametersOf("o-1") }

        pending.state.first { it.command != null }
        // 0, 5 and 2 seconds, then every 4 seconds up to 135 seconds.
        assertEquals(35, answers.sent("GET /Orders/o-1/PaymentTransaction").size)
        assertEquals(135_000L, testScheduler.currentTime)

        answers["GET /Orders/o-1/PaymentTransaction"] = MockResponse().setBody(CheckoutAnswers.transaction("Paid", link = null))
        val paid = koin.get<BlikPaymentPendingViewModel> { parametersOf("o-1") }
        paid.state.first { it.command != null }
        assertEquals(36, answers.sent("GET /Orders/o-1/PaymentTransaction").size)
        assertEquals(135_000L, testScheduler.currentTime)
    }

    @Test
    fun theTransferDetailsCopyThePriceAndTheShopsAccount() = runTest {
        val details = koin.get<TransferPaymentDetailsViewModel> { parametersOf(12.3f, "1001") }
        val sections = details.uiState.first { it.copyableSections.isNotEmpty() }.copyableSections

        details.onCopyableSectionCopyClick(sections.single { it.tag == TransferPaymentDetailsViewModel.CopyableSectionTag.Price })
        assertEquals(TransferPaymentDetailsViewModel.ClipboardEvent.CopyTextToClipboard("12,30"), details.uiState.first { it.command != null }.command)

        details.onCopyableSectionCopyClick(sections.single { it.tag == TransferPaymentDetailsViewModel.CopyableSectionTag.BankAccountNumber })
        assertEquals(
            TransferPaymentDetailsViewModel.ClipboardEvent.CopyTextToClipboard(context.getString(R.string.transfer_payment_details_bank_account_number_value)),
            details.uiState.first { it.command != null && it.command != TransferPaymentDetailsViewModel.ClipboardEvent.CopyTextToClipboard("12,30") }.command,
        )
    }

    @Test
    fun anotherPaymentMethodChosenForTheOrderIsPaidInTPay() = runTest {
        answers["GET /Orders/o-1/PaymentMethods"] = MockResponse().setBody(
            """{"AllowedPaymentMethods":[{"PaymentMethodId":"Transfer","CostRaw":0.0},{"PaymentMethodId":"Blik","CostRaw":0.0}]}"""
        )
        answers["GET /Orders/o-1"] = CheckoutAnswers.order(method = "Blik", transaction = CheckoutAnswers.transaction("Failed", link = null))
        answers["PUT /Orders/o-1/Pay"] = MockResponse().setBody(CheckoutAnswers.transaction("Pending"))
        val change = koin.get<ChangePaymentMethodViewModel> { parametersOf("o-1") }
        val order = koin.get<OrderViewModel> { parametersOf(null, "o-1", null, false, false) }
        order.uiState.first { it.items.isNotEmpty() }

        change.selectPaymentMethod(change.uiState.first { it.paymentItems.isNotEmpty() }.paymentItems.first { it.tag == PaymentMethodType.Transfer })
        change.confirmSelection()
        val chosen = change.uiState.first { it.command != null }.command as ChangePaymentMethodViewModel.ChangePaymentMethodCommand.SetResultAndNavigateBack
        val next = async(start = CoroutineStart.UNDISPATCHED) { order.commands.take(2).toList() }
        order.proceedWithChangedPaymentMethod(chosen.result)

        assertEquals(NavigationCommand.OpenTPayTabWrapper("https://pay.example/t-1", TPayRequestTarget.OrderDetails, "o-1"), next.await().last())
        assertTrue(answers.sent("PUT /Orders/o-1/Pay").single().body.readUtf8().contains("Transfer"))
    }

    @Test
    fun theThankYouPageChangesTheMethodOfTheUnpaidOrderOnTheMethodsScreen() = runTest {
        answers["GET /Orders/o-1"] = CheckoutAnswers.order(method = "DotPay", transaction = CheckoutAnswers.transaction("Failed", link = null))
        val page = koin.get<ThankYouViewModel> { parametersOf(null, DotpayPaymentStatus.Failed, "o-1") }
        awaitState(page.uiState) { it.items.isNotEmpty() }

        val next = async(start = CoroutineStart.UNDISPATCHED) { page.commands.take(2).toList() }
        page.onChangePaymentMethodClick()
        // The methods screen hands the chosen one back to the page, which pays with it.
        page.proceedWithChangedPaymentMethod(ChangePaymentMethodResultData(PaymentMethodType.Blik, null))
        val (methods, blik) = next.await()

        val action = (methods as NavigationCommand.Action).action
        assertEquals(R.id.openChangePaymentMethodFragment, action.actionId)
        assertEquals("o-1", action.arguments.getString("orderId"))
        assertEquals(NavigationCommand.Destination(NavigationRoute.BlikPayment("o-1", BlikPaymentDialogRoute.BlikPayment)), blik)
    }
}
