package pl.syvelia.paymentsmobile.dotpay.managers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.masterpass.MasterpassFacade
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.syvelia.paymentsmobile.dotpay.AppSDK
import pl.syvelia.paymentsmobile.dotpay.Configuration
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentActivity
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentMethodsActivity
import pl.syvelia.paymentsmobile.dotpay.enums.ProcessResultType
import pl.syvelia.paymentsmobile.dotpay.enums.StateType
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation
import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus
import pl.weldarex.masterpass.ui.phonenumber.MCWPhoneNumberActivity
import payment.PaymentSdkResult

/** A Dotpay payment run by PaymentManager against the payment API on a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentManagerTest {

    private val server = MockWebServer()
    private val successes = mutableListOf<PaymentEndedEventArgs>()
    private val failures = mutableListOf<PaymentEndedEventArgs>()
    private lateinit var activity: Activity

    // As the app computes it: basket total less the gift card.
    private val information = PaymentInformation("M-1", 500.10 - 120.03, "Order 1001", "PLN").apply {
        control = "1001"
        senderInformation = linkedMapOf("firstname" to "Jan", "email" to "jan@example.com")
    }

    private val channels = """{"channels":[
        {"id":73,"name":"BLIK","group":"mobile_transfers"},
        {"id":52,"name":"Card","group":"credit_cards"},
        {"id":1,"name":"Bank transfer","group":"transfers"}]}"""

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).create().get()
        AppSDK.initialize(activity)
        Configuration.setDotPayWebPaymentUrls(server.url("/test/").toString(), server.url("/release/").toString())
        Configuration.setPaymentResultEnabled(false)
        // The SDK's default; the app's start turns it off, and an earlier test may have run the app.
        Configuration.loadLastSelectedChannel(true)
        PaymentManager.getInstance().apply {
            setApplicationVersion(PreferencesManager.RELEASE_VERSION)
            setChannelFilterCallback(null)
            setPaymentManagerCallback(object : PaymentManagerCallback {
                override fun onPaymentSuccess(args: PaymentEndedEventArgs) {
                    successes += args
                }

                override fun onPaymentFailure(args: PaymentEndedEventArgs) {
                    failures += args
                }
            })
        }
    }

    @After
    fun tearDown() {
        PaymentManager.getInstance().setPaymentManagerCallback(null)
        server.shutdown()
    }

    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "nothing arrived" }
            Thread.sleep(10)
        }
    }

    private fun nextStartedActivity(): Intent = await { shadowOf(activity).nextStartedActivity }

    @Test
    fun paymentWithAGivenChannelOpensItsPageAndEndsWithTheOperationsResult() {
        server.enqueue(MockResponse().setBody(channels))

        PaymentManager.getInstance().payment(activity, 73, information)

        assertEquals(PaymentActivity::class.java.name, nextStartedActivity().component!!.className)
        val channelsUrl = server.takeRequest().requestUrl!!
        assertEquals("/release/payment_api/channels/", channelsUrl.encodedPath)
        assertEquals("M-1", channelsUrl.queryParameter("id"))
        assertEquals("380.07", channelsUrl.queryParameter("amount"))
        assertEquals("PLN", channelsUrl.queryParameter("currency"))

        val paymentModel = AppSDK.getInstance().dataManager.paymentModel
        val page = Uri.parse(PaymentManager.getInstance().getPaymentUrl(paymentModel))
        assertEquals(server.url("/release/").toString(), page.buildUpon().clearQuery().build().toString())
        assertEquals("73", page.getQueryParameter("channel"))
        assertEquals("380.07", page.getQueryParameter("amount"))
        assertEquals("1001", page.getQueryParameter("control"))
        assertEquals("Jan", page.getQueryParameter("firstname"))

        // Back from the payment page, the operation of this payment is looked up and read.
        server.enqueue(MockResponse().setBody("""{"token":"tok-1","number":"M1234-5678"}"""))
        server.enqueue(
            MockResponse().setBody("""{"amount":380.07,"currency":"PLN","status":"completed","number":"M1234-5678"}""")
        )
        PaymentManager.getInstance().checkPaymentResult(activity)

        val result = await { successes.firstOrNull() }.paymentResult
        assertEquals(StateType.COMPLETED, result.stateType)
        assertEquals("tok-1", result.token)
        assertEquals("M1234-5678", result.number)
        val tokenUrl = server.takeRequest().requestUrl!!
        assertEquals("/release/payment_api/payment_operation_token/", tokenUrl.encodedPath)
        assertEquals(listOf("M-1", "380.07", "PLN", "1001", "73"),
            listOf("id", "amount", "currency", "control", "channel").map { tokenUrl.queryParameter(it) })
        val operationUrl = server.takeRequest().requestUrl!!
        assertEquals("/release/payment_api/payment_operation/", operationUrl.encodedPath)
        assertEquals(listOf("M-1", "tok-1", "M1234-5678"),
            listOf("id", "token", "number").map { operationUrl.queryParameter(it) })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMasterpassChannelPaysInTheWalletAndACanceledWalletPaymentEndsThePayment() {
        server.enqueue(MockResponse().setBody(
            """{"channels":[{"id":250,"name":"Masterpass","group":"purses",
                "config":{"type":"mpchw","data":{"mp_base_api_url":"${server.url("/mp/api")}","mp_merchant_id":"MP-1"}}}],
              "payment_details":{"receiver":"Shop"}}"""
        ))
        PaymentManager.getInstance().payment(activity, 250, information)

        val payment = Robolectric.buildActivity(PaymentActivity::class.java, nextStartedActivity()).setup().get()

        // No wallet session yet: the wallet starts at its phone number screen, with this payment.
        assertEquals(MCWPhoneNumberActivity::class.java.name, shadowOf(payment).nextStartedActivity.component!!.className)
        assertEquals(listOf("Shop", "380.07", "PLN", "Jan"), MasterpassFacade.masterpassPaymentData.run { listOf(merchantName, amount, currency, firstName) })

        MasterpassFacade.masterpassClient.masterpassPaymentResultCallback.onPaymentResult(PaymentSdkResult(MCWPaymentStatus.CANCELED))

        assertEquals(ProcessResultType.CANCELED, await { failures.firstOrNull() }.errorResult.processResultType)
        assertTrue(payment.isFinishing)
    }

    @Test
    fun aPaidWalletPaymentEndsWithTheOperationOfTheWalletChannel() {
        server.enqueue(MockResponse().setBody(
            """{"channels":[{"id":250,"name":"Masterpass","group":"purses",
                "config":{"type":"mpchw","data":{"mp_base_api_url":"${server.url("/mp/api")}","mp_merchant_id":"MP-1"}}}],
              "payment_details":{"receiver":"Shop"}}"""
        ))
        PaymentManager.getInstance().payment(activity, 250, information)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, nextStartedActivity()).setup().get()
        server.takeRequest()
        server.enqueue(MockResponse().setBody("""{"token":"tok-2","number":"M0002-0001"}"""))
        server.enqueue(MockResponse().setBody("""{"amount":380.07,"currency":"PLN","status":"completed","number":"M0002-0001"}"""))

        // As the wallet's card list ends a paid payment.
        MasterpassFacade.masterpassClient.masterpassPaymentResultCallback.onPaymentResult(PaymentSdkResult(MCWPaymentStatus.SUCCESS))

        assertEquals("M0002-0001", await { successes.firstOrNull() }.paymentResult.number)
        assertEquals(listOf("1001", "250"), server.takeRequest().requestUrl!!.run { listOf(queryParameter("control"), queryParameter("channel")) })
        assertTrue(payment.isFinishing)
    }

    @Test
    fun onlyChannelsTheFilterKeepsAreOfferedAndTheOneUsedLastIsMarked() {
        AppSDK.getInstance().preferencesManager.setLastSelectedChannelId(73)
        PaymentManager.getInstance().setChannelFilterCallback { offered -> offered.filter { it.group != "credit_cards" } }
        server.enqueue(MockResponse().setBody(channels))

        // The card channel is asked for but filtered out, so the user picks from the rest.
        PaymentManager.getInstance().payment(activity, 52, information)

        assertEquals(PaymentMethodsActivity::class.java.name, nextStartedActivity().component!!.className)
        val paymentModel = AppSDK.getInstance().dataManager.paymentModel
        assertEquals(listOf(73, 1), paymentModel.channels.map { it.id })
        assertEquals(listOf(true, false), paymentModel.channels.map { it.isLastSelected })
        assertNull(paymentModel.lastSelectedChannel)
    }

    @Test
    fun refusedChannelListAndAnUnknownOperationEndThePaymentAsFailures() {
        server.enqueue(
            MockResponse().setResponseCode(400).setBody("""{"errorCode":"INVALID_MERCHANT","detail":"Unknown merchant"}""")
        )
        PaymentManager.getInstance().initialize(activity, information)

        val refused = await { failures.firstOrNull() }.errorResult
        assertEquals(ProcessResultType.APPLICATION_ERROR, refused.processResultType)
        assertEquals("Unknown merchant", refused.errorMessage)
        assertNull(shadowOf(activity).nextStartedActivity)

        server.enqueue(MockResponse().setBody(channels))
        PaymentManager.getInstance().payment(activity, 73, information)
        nextStartedActivity()
        server.enqueue(
            MockResponse().setResponseCode(404).setBody("""{"errorCode":"NOT_FOUND","detail":"No such operation"}""")
        )
        PaymentManager.getInstance().checkPaymentResult(activity)

        val notFound = await { failures.getOrNull(1) }.errorResult
        assertEquals(ProcessResultType.OPERATION_NOT_FOUND, notFound.processResultType)
        assertEquals("No such operation", notFound.errorMessage)
        assertTrue(successes.isEmpty())
    }
}
