package addcard.presenter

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
import payment.PaymentSdkResult
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWEnvironment
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding a card to the Masterpass wallet from the add-card form, against the wallet API on a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardPresenterTest {

    private val server = MockWebServer()
    private val paymentData = MCWPaymentData(
        "Shop", "123456789", "Jan", "Kowalski", "jan@example.com", null, null, "380,07", "PLN"
    )
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.url("/").toString())
        activity = Robolectric.buildActivity(Activity::class.java).create().get()
        MasterpassFacade.init(activity.applicationContext)
        // The property above wins over this address, which nothing listens on.
        MasterpassFacade.configure("http://localhost:1/", "M-100", "Shop", MCWEnvironment.TEST)
        MasterpassFacade.startPayment(activity, object : PaymentResultCallback {
            override fun onPaymentResult(result: PaymentSdkResult) = Unit
        }, paymentData)
    }

    @After
    fun tearDown() {
        System.clearProperty(ServiceFactory.BASE_URL_PROPERTY)
        server.shutdown()
    }

    private fun newPresenter() =
        MasterpassFlowFactory.createAddCardViewModelFactory(activity, MCWAddCardData(MCWFlowPreviousStep.ADD_CARD, paymentData))
            .create(AddCardPresenter::class.java)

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
    fun cardFromTheFormIsAddedAndTheCardListOpensAtIt() {
        val presenter = newPresenter()
        val navigation = presenter.getNavigationStream().test()
        val expiry = presenter.getCardNumberStream().test()
        val formValid = presenter.getIsFormValidStream().test()
        val picker = presenter.getDatePickerDialogStream().test()
        presenter.startFlow()

        presenter.onCardNumberChanged("5555 5555 5555 4444")
        presenter.onCvcChanged("123")
        assertEquals(false, formValid.values().last())
        presenter.onDatePickerClicked()
        picker.values().single().onDateSelected(0, 2031)
        assertEquals("01/31", expiry.values().last())
        picker.values().single().onDateSelected(9, 2031)
        assertEquals("10/31", expiry.values().last())
        assertEquals(true, formValid.values().last())

        server.enqueue(MockResponse().setBody("""{"cardId":42}"""))
        presenter.submitAddCardForm(MCWAddCardFormData("5555 5555 5555 4444", "10/31", "123"))

        assertEquals(
            AddCardNavigation.CardList(MCWCardListData(MCWFlowPreviousStep.ADD_CARD, paymentData)),
            await { navigation.values().firstOrNull() }
        )
        val request = server.takeRequest()
        assertEquals("/cards/add", request.path)
        // The CVC stays on the device.
        assertEquals(
            """{"merchantNumber":"M-100","merchantType":"MERCHANT","cardNo":"5555555555554444","expDate":"10/31"}""",
            request.body.readUtf8()
        )
        assertEquals(42L, MasterpassFlowFactory.sessionPrefs.lastUsedCardId)
    }

    @Test
    fun aKnownCardOpensTheListAtItAndOtherRefusalsShowTheServersStatus() {
        val form = MCWAddCardFormData("5555 5555 5555 4444", "10/31", "123")
        server.enqueue(
            MockResponse().setResponseCode(400).setBody("""{"status":"CARD_ALREADY_EXISTS","data":{"cardId":7}}""")
        )
        val duplicate = newPresenter().apply { startFlow() }
        val navigation = duplicate.getNavigationStream().test()
        duplicate.submitAddCardForm(form)
        assertEquals(
            AddCardNavigation.CardList(MCWCardListData(MCWFlowPreviousStep.ADD_CARD, paymentData)),
            await { navigation.values().firstOrNull() }
        )
        assertEquals(7L, MasterpassFlowFactory.sessionPrefs.lastUsedCardId)

        // Without the card's id the list cannot open at it: the user is told the card is known.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"status":"CARD_ALREADY_EXISTS"}"""))
        val refused = newPresenter().apply { startFlow() }
        val errors = refused.showErrorDialogEvents.test()
        refused.submitAddCardForm(form)
        assertEquals(MCWErrorStatus.CARD_ALREADY_EXISTS, await { errors.values().firstOrNull() })
    }
}
