package registration.form

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.masterpass.MasterpassFacade
import app.network.ServiceFactory
import callbacks.PaymentResultCallback
import com.google.gson.JsonParser
import di.MasterpassFlowFactory
import java.util.concurrent.TimeUnit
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
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWEnvironment
import pl.weldarex.masterpass.model.sdk.MCWPaymentData

/** Registering in the Masterpass wallet from the registration form, against the wallet API on a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationFormPresenterTest {

    private val server = MockWebServer()
    // The phone number screen keeps the number without the country prefix.
    private val paymentData = MCWPaymentData(
        "Shop", "123456789", "Jan", "Kowalski", "jan@example.com", null, null, "380,07", "PLN"
    )

    @Before
    fun setUp() {
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.url("/").toString())
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        MasterpassFacade.init(activity.applicationContext)
        MasterpassFacade.configure("http://localhost:1/", "M-100", "Shop", MCWEnvironment.TEST)
        MasterpassFlowFactory.sessionPrefs.clearSession()
        MasterpassFacade.startPayment(activity, object : PaymentResultCallback {
            override fun onPaymentResult(result: PaymentSdkResult) = Unit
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
    fun filledFormRegistersAfterPairingAndGoesOnToAddACard() {
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setBody("""{"success":true,"accessToken":"access-1","refreshToken":"refresh-1"}"""))
        val presenter = MasterpassFlowFactory.provideRegistrationViewModelFactory()
            .create(RegistrationFormPresenter::class.java)
        val navigation = presenter.navigation.test()
        val submitEnabled = presenter.submitEnabled.test()
        presenter.startFlow()

        val smsRequest = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/registration_init", smsRequest.path)
        assertEquals(
            """{"merchantNumber":"M-100","merchantType":"MERCHANT","phoneNumber":"48123456789"}""",
            smsRequest.body.readUtf8()
        )

        presenter.onFirstNameChanged("Jan")
        presenter.onLastNameChanged("Kowalski")
        presenter.onEmailChanged("jan@example.com")
        presenter.onSmsCodeChanged("123456")
        assertEquals(false, submitEnabled.values().last())
        presenter.onTermsOfUseAgreedChanged(true)
        assertEquals(true, submitEnabled.values().last())

        val form = MCWRegistrationFormData("Jan", "Kowalski", "+48 123 456 789", "jan@example.com", "123456", true)
        presenter.onNextButtonClicked(form)
        assertEquals(RegistrationNavigation.NavigateToPairing, navigation.values().single())
        presenter.onPairingActivityFinished(form)

        assertEquals(
            RegistrationNavigation.NavigateToAddCard(MCWAddCardData(MCWFlowPreviousStep.REGISTRATION, paymentData)),
            await { navigation.values().getOrNull(1) }
        )
        val request = server.takeRequest()
        assertEquals("/registration", request.path)
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals("M-100", body["merchantNumber"].asString)
        assertEquals("Jan", body["firstName"].asString)
        assertEquals("Kowalski", body["lastName"].asString)
        assertEquals("48123456789", body["phone"].asString)
        assertEquals("jan@example.com", body["email"].asString)
        assertEquals("123456", body["smsCode"].asString)
        assertEquals(true, body["acceptTos"].asBoolean)
    }
}
