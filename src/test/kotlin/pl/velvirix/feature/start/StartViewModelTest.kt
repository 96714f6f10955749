package pl.velvirix.feature.start

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.util.concurrent.TimeUnit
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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrder
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.checkout.CheckoutAnswers

/**
 * The start screen's banner section, once it comes into view, shows the banners the backend returns;
 * the hot shot's countdown goes on when Home is shown again; the last-order card names the order by its number
 * and its badge shows how many products the order holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val composeRule = createComposeRule()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, startModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Content/Banners/")) {
                    MockResponse().setBody(
                        """{"Items":[""" +
                            """{"Id":"b1","Title":"Spring sale","Photo":{"Url":"https://cdn.example/b1.png"},"Url":"https://www.shop.example/sale","BannerType":"MobileMainPage"},""" +
                            """{"Id":"b2","Title":"New phones","Photo":{},"BannerType":"MobileMainPage"}""" +
                            """],"TotalCount":2,"TotalPages":1,"Page":1}"""
                    )
                } else if (request.requestUrl!!.encodedPath.contains("/HotShots/")) {
                    MockResponse().setBody(
                        """{"Id":"41610","Price":1528.99,"OldPrice":1799.0,"PromotionTotalCount":20,"SaleCount":9,""" +
                            """"PromotionEnd":"${Instant.now().plusSeconds(3600)}","IsActive":true,"IsSuspended":false,"FreeInstallment":false,""" +
                            """"Product":{"OnlineAvailability":{"AvailabilityText":"Available","AvailabilityCode":"available"},"IsEsd":false,""" +
                            """"WebUrl":"https://www.shop.example/product/1015","CommentsRatingFivePoints":5.0,"CommentsCount":1,""" +
                            """"AvailabilityStatus":"Available","FreeShipment":true,"Id":"1015","Name":"View 27 4K",""" +
                            """"PriceInfo":{"Price":1528.99,"OldPrice":1799.0,"IsPriceVisible":true},"Producer":{"Id":"104","Name":"Lumio"},""" +
                            """"Category":{"Id":"21","NameSingular":"Monitor","NamePlural":"Monitors"},""" +
                            """"CommentStatistics":{"RatingsFivePoints":[],"TotalConfirmedPurchase":0,"TotalForThisVariant":0,"AverageRatingFivePoints":5.0},""" +
                            """"IsGiftCard":false,"FreeInstallment":false,"AllowedCreditLines":[]}}"""
                    )
                } else if (request.requestUrl!!.encodedPath.endsWith("/Account")) {
                    MockResponse().setBody(
                        """{"AccountId":"42","Baskets":[],"Consents":[],"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com"},""" +
                            """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
                    )
                } else if (request.requestUrl!!.encodedPath.endsWith("/Orders/LastOrder")) {
                    MockResponse().setBody(
                        """{"Id":"o-1","CreateTime":"2026-12-01T10:00:00Z","Status":{"Id":"New","Name":"New"},""" +
                            """"BasketHeader":{"BasketToken":"b-1","CreateTime":"2026-12-01T10:00:00Z","TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},"ProductsCount":1}}"""
                    )
                } else if (request.requestUrl!!.encodedPath.endsWith("/Orders/o-1")) {
                    CheckoutAnswers.order()
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun bannerSectionShowsTheBackendsBanners() = runTest {
        val viewModel = koin.get<StartViewModel>()
        val placeholder = viewModel.productsFlow.first { state -> state.items.any { it is BannersItem } }
            .items.filterIsInstance<BannersItem>().single()
        assertEquals(true, placeholder.showSkeleton)

        // The screen asks for a section's data when the section comes into view.
        viewModel.fetchDataForSectionItem(placeholder)
        val section = viewModel.productsFlow
            .first { state -> state.items.filterIsInstance<BannersItem>().any { !it.showSkeleton } }
            .items.filterIsInstance<BannersItem>().single()

        assertEquals(
            listOf(
                BannersItem.Banner("https://cdn.example/b1.png", "https://www.shop.example/sale", "MobileMainPage", "b1", "Spring sale", 0),
                BannersItem.Banner("", null, "MobileMainPage", "b2", "New phones", 1),
            ),
            section.banners
        )
        val request = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/Content/Banners/") }
        assertEquals("MobileMainPage", request.requestUrl!!.queryParameter("bannerQuery.criteria.bannerTypes"))
    }

    @Test
    fun hotShotCountdownGoesOnWhenHomeIsShownAgain() = runTest {
        val viewModel = koin.get<StartViewModel>()
        viewModel.onStart()
        val hotShot = { state: StartUIState -> state.items.filterIsInstance<HotShotItem>().singleOrNull { it.productId == "1015" } }
        viewModel.fetchDataForSectionItem(viewModel.productsFlow.first { state -> state.items.any { it is HotShotItem } }
            .items.filterIsInstance<HotShotItem>().single())
        viewModel.productsFlow.first { hotShot(it) != null }

        // Home is left for another tab and shown again: the hot shot is read again and counts down.
        viewModel.onStop()
        viewModel.onStart()
        viewModel.productsFlow.first { hotShot(it) == null }
        val shown = hotShot(viewModel.productsFlow.first { hotShot(it) != null })!!.remainingTime
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        viewModel.productsFlow.first { state -> hotShot(state)?.let { it.remainingTime < shown } == true }
    }

    @Test
    fun lastOrderCardShowsTheOrdersNumber() = runTest {
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        koin.get<SessionManager>().initializeOrUpdateSession()
        val viewModel = koin.get<StartViewModel>()

        val card = viewModel.productsFlow.first { state -> state.items.any { it is LastOrderItem } }
            .items.filterIsInstance<LastOrderItem>().single()

        // Order o-1 is number 1001, as the orders list and the order's page show it.
        assertEquals("1001", card.orderId)
    }

    @Test
    fun lastOrderCardsBadgeShowsTheProductsCount() = runTest {
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        koin.get<SessionManager>().initializeOrUpdateSession()
        val viewModel = koin.get<StartViewModel>()
        val card = viewModel.productsFlow.first { state -> state.items.any { it is LastOrderItem } }
            .items.filterIsInstance<LastOrderItem>().single()

        composeRule.setContent { LastOrder(card, {}, {}, {}) }

        // Order o-1's basket holds one product.
        composeRule.onNodeWithText("1 product").assertIsDisplayed()
    }
}
