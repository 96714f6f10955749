package pl.velvirix.ui.feature.box

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.time.temporal.ChronoUnit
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.feature.box.common.composables.BoxStatistics

/** The box dashboard: the boxes, a drawn promotion with the time it stays valid, the recently drawn ones, the statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    private val expires = now.plus(2, ChronoUnit.HOURS)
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
        loadAppKoinModules(koin, module { })
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path.endsWith("/Box/Boxes") -> MockResponse().setBody(
                        """{"Boxes":[{"BoxId":1,"Name":"Daily box","RequirementsDescription":"Open it once a day",""" +
                            """"RecordDiscountText":"Up to 30% off","Requirements":null,"HasCustomerOpenedBox":true,""" +
                            """"NextBoxOpeningPossibleDate":"${now.plus(1, ChronoUnit.DAYS)}","ActionText":"Open"}],""" +
                            """"OpenedBoxText":"Boxes opened today: 1 of 1"}"""
                    )
                    path.endsWith("/BoxItems/Customers/Rolled/Detailed") -> MockResponse().setBody(
                        """{"ContentTitle":"Your prizes","ContentSubtitle":"1 active","ActiveRolledItems":[{"BoxId":1,""" +
                            """"ExpireDate":"$expires","BoxItemRolledResourceId":"r1","Item":{"Id":"1017",""" +
                            """"Name":"Brevia Drip 10 coffee maker","Photo":null,"CatalogPrice":299.0,"CategoryNameSingular":"Coffee machine"},""" +
                            """"BoxRarity":{"Id":"Unique","Name":"Unique"},"BoxPrice":239.2,"WebUrl":"https://www.shop.example/product/1017",""" +
                            """"PromotionGain":{"GainValue":"20","GainType":"Percentage"},"SaleStatus":"Buyable",""" +
                            """"ProductCommentsStatistics":{"TotalCount":0,"AverageRating":0.0,"AverageRatingFivePoints":0.0},""" +
                            """"IsAvailableForUnloggedCustomer":true,"PromotionInfo":{"RegularPrice":299.0,"BoxPrice":239.2,"OmnibusPrice":299.0,""" +
                            """"PromotionGain":{"GainValue":"20","GainType":"Percentage"},"BoxRarity":{"Id":"Unique","Name":"Unique"},""" +
                            """"RegularPromotionGain":null}}]}"""
                    )
                    path.endsWith("/Time") -> MockResponse().setBody("""{"CurrentTime":"$now"}""")
                    path.endsWith("/Box/Statistics") -> MockResponse().setBody(
                        """{"BestDiscountItem":null,"RollingCustomersCount":1,"RolledLegendaryBoxItemsCount":0,"TotalDiscountsSum":59.8}"""
                    )
                    path.endsWith("/Box/WidgetV2") -> MockResponse().setBody("""{"Items":[]}""")
                    path.endsWith("/BoxItems/Rolled/Last") -> MockResponse().setBody(
                        """[{"BoxRarity":{"Id":"Unique","Name":"Unique"},"LastRolledItems":[{"Item":{"Id":"1017",""" +
                            """"Name":"Brevia Drip 10 coffee maker","Photo":null,"CatalogPrice":299.0,"CategoryNameSingular":"Coffee machine"},""" +
                            """"RollDate":"$now","CustomerName":"Demo","BoxPrice":239.2,"WebUrl":"https://www.shop.example/product/1017",""" +
                            """"PromotionGain":{"GainValue":"20","GainType":"Percentage"},"AdditionalRolledCount":0,"OmnibusPrice":299.0}]}]"""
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
    fun theDashboardShowsTheBoxesAndTheDrawnPromotionUntilItExpires() = runTest {
        val viewModel = koin.get<BoxViewModel>()
        viewModel.onRefreshRequested()
        val state = awaitState(viewModel.uiState) {
            it.boxes.isNotEmpty() && it.activePromotions.isNotEmpty() && it.recentlyDrawnPromotions?.categories?.any { c -> c.selected } == true
        }

        val box = state.boxes.single()
        assertEquals("Daily box", box.name)
        assertTrue(box.hasCustomerOpenedBox)
        val promotion = state.activePromotions.single()
        assertEquals("Brevia Drip 10 coffee maker", promotion.name)
        assertEquals(expires, promotion.endDate)
        // The recently drawn section, whose rarity button opens the recently drawn promotions.
        assertEquals(
            listOf(BoxPromotionVariant.Unique),
            state.recentlyDrawnPromotions!!.categories.map { it.boxPromotionVariant }
        )
        // With no Legendary draws, the Unique chip is chosen and its rows show.
        assertEquals("Brevia Drip 10 coffee maker", state.recentlyDrawnPromotions!!.promotions.single().name)
    }

    @Test
    fun aFailedBoxesLoadShowsTheRetrySection() = runTest {
        val served = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/Box/Boxes")) MockResponse().setResponseCode(500)
                else served.dispatch(request)
        }
        val viewModel = koin.get<BoxViewModel>()
        viewModel.onRefreshRequested()
        val state = awaitState(viewModel.uiState) { !it.loading && it.showBoxesLoadingErrorSection }

        assertTrue(state.boxes.isEmpty())
    }

    @Test
    fun theStatisticsShowHowManyCustomersDrewABox() = runTest {
        val viewModel = koin.get<BoxViewModel>()
        viewModel.onRefreshRequested()
        val statistics = awaitState(viewModel.uiState) { it.boxStatistics != null }.boxStatistics!!

        composeRule.setContent { BoxStatistics(data = statistics) }

        composeRule.onNodeWithText("1 customer").assertIsDisplayed()
    }
}
