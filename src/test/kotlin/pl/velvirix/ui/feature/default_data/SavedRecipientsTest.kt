package pl.velvirix.ui.feature.default_data

import android.app.Application
import java.time.Instant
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.manager.SessionManager

/** The saved recipients of the account, reached from the profile's shipment data: listed and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedRecipientsTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private var profiles = """[{"ResourceId":"s1","RecipientName":"Anna Kowalska","Lines":["ul. Złota 59"],""" +
        """"City":"Warszawa","PostCode":"00-120","PhoneNumber":"600100200","Email":"anna@example.com"}]"""
    private val requests = mutableListOf<RecordedRequest>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                val path = request.requestUrl!!.encodedPath
                return when {
                    request.method == "DELETE" && path.endsWith("/Account/Profiles/Shipments/s1") -> {
                        profiles = "[]"
                        MockResponse()
                    }
                    request.method == "GET" && path.endsWith("/Account") -> MockResponse().setBody(
                        """{"AccountId":"42","Baskets":[],"Consents":[],""" +
                            """"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com"},""" +
                            """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":$profiles,"AuthenticationType":"Classic"}"""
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
    fun aSavedRecipientIsListedAndCanBeRemoved() = runTest {
        // The app starts its session (and so reads the account) on launch.
        koin.get<SessionManager>().initializeOrUpdateSession()
        val viewModel = koin.get<DefaultDataViewModel> {
            parametersOf(DefaultDataType.RecipientsData(null), DefaultDataRequestingFragment.Account)
        }
        val listed = viewModel.uiState.first { state -> state.items.any { it.toString().contains("Anna Kowalska") } }
        assertTrue(listed.items.toString(), listed.items.toString().contains("ul. Złota 59") && listed.items.toString().contains("00-120 Warszawa"))

        viewModel.onRemoveDataConfirmed("s1")

        viewModel.uiState.first { state -> state.items.none { it.toString().contains("Anna Kowalska") } }
        assertTrue(synchronized(requests) { requests.any { it.method == "DELETE" } })
    }
}
