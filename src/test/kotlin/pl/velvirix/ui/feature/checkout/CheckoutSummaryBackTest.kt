package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin

/** Back on the summary goes to the shipment-and-payment step, as the summary's change links do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutSummaryBackTest {

    private val server = MockWebServer()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    // The app's Koin modules give the steps their view models; ui-test-manifest's activity is added by hand.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            val koin = startNetworkKoin(server)
            server.dispatcher = Answers()
            loadAppKoinModules(koin, module { })
        }

        override fun after() = stopNetworkKoin(server)
    }).around(composeRule)

    @Test
    fun backOnTheSummaryOpensTheShipmentStep() {
        val steps = mutableListOf<CheckoutUiState.Screen>()
        composeRule.setContent {
            CheckoutScreen(
                screenState = CheckoutUiState.DEFAULT.copy(screen = CheckoutUiState.Screen.Summary(fromBasket = false)),
                changeCurrentStep = { steps += it },
                onToolbarActionClick = {},
                onToolbarNavigationClick = {},
                onBasketScreenRedirect = {},
                onScrollToReceived = {},
                onItemKeyToScrollToReceived = {},
                onPlaceOrder = {},
                onDeleteAllClick = {},
                onPopupMenuNavigationItemClick = {},
                clearCommand = {},
                clearUIMessage = {},
                onStart = {},
                onStop = {},
                shipmentEvents = MutableStateFlow(null),
                basketEvents = MutableStateFlow(null),
                summaryEvents = MutableStateFlow(null),
            )
        }

        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitForIdle()
        assertEquals(listOf(CheckoutUiState.Screen.ShipmentAndPayment(fromBasket = false)), steps)
    }
}
