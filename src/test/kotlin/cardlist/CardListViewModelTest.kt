package cardlist

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.masterpass.MasterpassFacade
import app.network.ServiceFactory
import callbacks.PaymentResultCallback
import di.MasterpassFlowFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentSdkResult
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWEnvironment
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus

/** Paying with a card of the Masterpass wallet, against the wallet API on a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardListViewModelTest {

    private val server = MockWebServer()
    private val paymentData = MCWPaymentData(
        "Shop", "123456789", "Jan", "Kowalski", "jan@example.com", null, null, "380,07", "PLN"
    )
    private val results = mutableListOf<PaymentSdkResult>()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.url("/").toString())
        activity = Robolectric.buildActivity(Activity::class.java).create().get()
        MasterpassFacade.init(activity.applicationContext)
        MasterpassFacade.configure("http://localhost:1/", "M-100", "Shop", MCWEnvironment.TEST)
        MasterpassFlowFactory.sessionPrefs.clearSession()
        MasterpassFacade.startPayment(activity, object : PaymentResultCallback {
            override fun onPaymentResult(result: PaymentSdkResult) {
                results += result
            }
        }, paymentData)
    }

    @After
    fun tearDown() {
        System.clearProperty(ServiceFactory.BASE_URL_PROPERTY)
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

    @Test
    fun chosenWalletCardPaysTheAmountInPenniesAndTheResultGoesToTheCaller() {
        server.enqueue(
            MockResponse().setBody(
                """[{"id":1,"cardNumber":"5555 **** **** 4444","cardType":"MASTERCARD","isLastUsed":false},
                   {"id":2,"cardNumber":"4111 **** **** 1111","cardType":"VISA","isLastUsed":true}]"""
            )
        )
        server.enqueue(MockResponse().setBody("""{"status":"SUCCESS"}"""))
        val viewModel = MasterpassFlowFactory.createCardListViewModelFactory(activity, MCWCardListData(MCWFlowPreviousStep.LOGIN, paymentData))
            .create(CardListViewModel::class.java)
        val cards = viewModel.cardListItemObs.test()

        viewModel.loadCardList()

        // The card used last time comes selected.
        assertEquals(listOf(2L), await { cards.values().firstOrNull() }.filter { it.isLastUsed }.map { it.cardId })
        assertEquals("""{"merchantNumber":"M-100","merchantType":"MERCHANT"}""", server.takeRequest().body.readUtf8())
        viewModel.selectCard(1, false)
        viewModel.onPaymentButtonClicked()

        assertEquals(PaymentSdkResult(MCWPaymentStatus.SUCCESS), await { results.firstOrNull() })
        val payment = server.takeRequest()
        assertEquals("/cards/1/payment", payment.path)
        assertEquals(
            """{"merchantNumber":"M-100","amount":"38007","currency":"PLN","externalMerchant":"Shop","merchantType":"MERCHANT"}""",
            payment.body.readUtf8()
        )
    }
}
