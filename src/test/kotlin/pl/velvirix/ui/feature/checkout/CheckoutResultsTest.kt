package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.mockwebserver.MockWebServer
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
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.ui.feature.checkout.summary.SummaryCommand

/** A drawer's result reaches its checkout step once; the step's next visit (the next order's checkout) does not get it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutResultsTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    // The app's Koin modules give the steps their view models; ui-test-manifest's activity is added by hand.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            val koin = startNetworkKoin(server)
            server.dispatcher = answers
            loadAppKoinModules(koin, module { })
            koin.get<CheckoutRepository>().checkoutId = "b-1"
            answers["PATCH /Baskets/b-1/Checkout"] = CheckoutAnswers.checkout()
        }

        override fun after() = stopNetworkKoin(server)
    }).around(composeRule)

    @Test
    fun theOrderCommentFromTheDrawerIsSentOnceAndNotKeptForTheNextVisit() {
        val summaryEvents = MutableStateFlow<SummaryCommand?>(SummaryCommand.CommentChanged("Please ring twice"))
        composeRule.setContent {
            CheckoutScreen(
                screenState = CheckoutUiState.DEFAULT.copy(screen = CheckoutUiState.Screen.Summary(fromBasket = false)),
                changeCurrentStep = {},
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
                summaryEvents = summaryEvents,
            )
        }

        composeRule.waitUntil(10_000) {
            answers.sent("PATCH /Baskets/b-1/Checkout").any { "Please ring twice" in it.body.clone().readUtf8() }
        }
        composeRule.waitUntil(10_000) { summaryEvents.value == null }
    }
}
