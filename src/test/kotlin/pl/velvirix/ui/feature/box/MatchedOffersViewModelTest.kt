package pl.velvirix.ui.feature.box

import android.app.Application
import kotlinx.coroutines.Dispatchers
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersViewModel
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersViewModel.MatchedOffersEffect

/** Box drawer "matched offers": the consent text comes from the server and signing up grants it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchedOffersViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private var consentsUpdateCode = 200
    private val consentsUpdates = mutableListOf<String>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        // The drawer is for signed-in customers: the consent is granted on their account.
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path.endsWith("/Account/Consents") && request.method == "PUT" -> {
                        consentsUpdates += request.body.readUtf8()
                        MockResponse().setResponseCode(consentsUpdateCode)
                    }
                    path.endsWith("/Account") -> MockResponse().setBody(
                        """{"AccountId":"42","Baskets":[],"Consents":[{"Code":"offer_adaptin","IsSelected":false}],""" +
                            """"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com","PhoneNumber":"600100200"},""" +
                            """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
                    )
                    path.endsWith("/Consents") -> MockResponse().setBody(
                        """[{"Code":"newsletter","Text":"Newsletter","ExtendedText":null,"Required":false,"ContextCode":"account"},""" +
                            """{"Code":"offer_adaptin","Text":"Offers matched to you","ExtendedText":"Based on what you browse",""" +
                            """"Required":false,"ContextCode":"account"}]"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun signingUpGrantsTheMatchedOffersConsent() = runTest {
        val viewModel = koin.get<MatchedOffersViewModel>()
        val shown = awaitState(viewModel.uiState) { it.consentTitle.isNotEmpty() }
        assertEquals("Offers matched to you", shown.consentTitle)
        assertEquals("Based on what you browse", shown.consentDescription)

        viewModel.onSignUpForMatchedOffersButtonClick()
        awaitState(viewModel.uiState) { it.command == MatchedOffersEffect.SignUpCompleted }
        assertTrue(consentsUpdates.single().contains("offer_adaptin"))
        assertTrue(consentsUpdates.single().contains("nw_xkom_unbox"))
    }

    @Test
    fun aRefusedSignUpShowsAMessageAndStaysOpen() = runTest {
        consentsUpdateCode = 500
        val viewModel = koin.get<MatchedOffersViewModel>()
        awaitState(viewModel.uiState) { it.consentTitle.isNotEmpty() }

        viewModel.onSignUpForMatchedOffersButtonClick()
        val failed = awaitState(viewModel.uiState) { it.uiMessage != null }
        assertNull(failed.command)
    }
}
