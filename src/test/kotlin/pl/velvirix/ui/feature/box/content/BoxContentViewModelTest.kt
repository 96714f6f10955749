package pl.velvirix.ui.feature.box.content

import android.app.Application
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.NavigationRoutes
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.ui.feature.box.awaitState

/** A drawn promotion's page: adding the prize again, while it is in the basket, opens the box warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxContentViewModelTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin
    private val expires = Instant.now().plus(2, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS)

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        server.dispatcher = answers
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        stopNetworkKoin(server)
        Dispatchers.resetMain()
    }

    @Test
    fun aPrizeAlreadyInTheBasketOpensTheBoxWarning() = runTest {
        answers["GET /BoxItems/Customers/Rolled/Detailed"] = MockResponse().setBody(
            """{"ContentTitle":"Your prizes","ContentSubtitle":"1 active","ActiveRolledItems":[{"BoxId":1,""" +
                """"ExpireDate":"$expires","BoxItemRolledResourceId":"r1","Item":{"Id":"1017",""" +
                """"Name":"Drip 10 coffee maker","Photo":null,"CatalogPrice":299.0,"CategoryNameSingular":"Coffee machine"},""" +
                """"BoxRarity":{"Id":"Unique","Name":"Unique"},"BoxPrice":239.2,"WebUrl":"https://www.shop.example/product/1017",""" +
                """"PromotionGain":{"GainValue":"20","GainType":"Percentage"},"SaleStatus":"Buyable",""" +
                """"ProductCommentsStatistics":{"TotalCount":0,"AverageRating":0.0,"AverageRatingFivePoints":0.0},""" +
                """"IsAvailableForUnloggedCustomer":true,"PromotionInfo":{"RegularPrice":299.0,"BoxPrice":239.2,"OmnibusPrice":299.0,""" +
                """"PromotionGain":{"GainValue":"20","GainType":"Percentage"},"BoxRarity":{"Id":"Unique","Name":"Unique"},""" +
                """"RegularPromotionGain":null}}]}"""
        )
        answers["POST /Baskets"] = MockResponse().setBody("""{"BasketToken":"b-1","ProductsCount":0,"Items":[]}""")
        answers["POST /Baskets/b-1/Items"] = MockResponse().setResponseCode(400).setBody(
            """{"Errors":[{"Code":"BasketBoxProductAlreadyExist","Message":"The prize product is already in the basket.",""" +
                """"Context":"ProductId"}],"Message":"The prize product is already in the basket."}"""
        )
        val viewModel = koin.get<BoxContentViewModel> { parametersOf(1, "r1") }
        val opened = MutableStateFlow<NavigationCommand?>(null)
        backgroundScope.launch { viewModel.commands.collect { opened.value = it } }
        awaitState(viewModel.uiState) { it.promotion != null }

        viewModel.onAddToBasketClick()

        val command = awaitState(opened) { it is NavigationCommand.Action } as NavigationCommand.Action
        val warning = NavigationRoutes.boxWarning(
            requestOrigin = BoxWarningRequestOrigin.Box(productId = "1017", rarity = "Unique"),
            requestTarget = BoxWarningRequestTarget.BasketBoxProductAlreadyExist,
        )
        assertEquals(warning.actionId, command.action.actionId)
    }
}
