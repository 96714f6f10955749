package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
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
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel.BasketState
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem

/** A basket product's menu: into the comparator and out again, and the link to its box page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketProductMenuTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun basket(extra: String = "") = MockResponse().setBody(
        """{"BasketToken":"b-1","ProductsCount":1,"TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
            """"Items":[{"Id":"i-1","ProductId":"1001","Count":1,"Price":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
            """"ProductHeader":{"Id":"1001","Name":"Kettle","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":12.3,"IsPriceVisible":true}}}]$extra}"""
    )

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        server.dispatcher = answers
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun TestScope.menuOfTheProduct(): BasketViewModel {
        val viewModel = koin.get<BasketViewModel> { parametersOf(false, false) }
        val product = awaitState(viewModel.state) { state -> state.items.any { it is BasketProductWithChildItemsItem } }
            .items.filterIsInstance<BasketProductWithChildItemsItem>().single()
        viewModel.showProductMenu(product, null)
        return viewModel
    }

    private fun TestScope.menuEntry(viewModel: BasketViewModel, text: String): PopupMenuNavigationItem =
        (awaitState(viewModel.state) { state ->
            (state.command as? BasketState.ShowPopupMenu)?.items.orEmpty().any { it.text.resolve(context) == text }
        }.command as BasketState.ShowPopupMenu).items.single { it.text.resolve(context) == text }

    @Test
    fun aBasketProductGoesIntoTheComparatorAndOutAgain() = runTest {
        answers["POST /Baskets"] = basket()
        val comparator = koin.get<ComparatorRepository>()
        val compared = MutableStateFlow(emptyList<String>())
        backgroundScope.launch { comparator.productIds.collect { compared.value = it } }
        val viewModel = menuOfTheProduct()

        viewModel.onPopupMenuNavigationItemClick(menuEntry(viewModel, "Comparator add product"))
        awaitState(compared) { it == listOf("1001") }
        viewModel.showProductMenu(viewModel.state.value.items.filterIsInstance<BasketProductWithChildItemsItem>().single(), null)
        viewModel.onPopupMenuNavigationItemClick(menuEntry(viewModel, "Remove from comparison"))

        awaitState(compared) { it.isEmpty() }
    }

    @Test
    fun aFullComparatorTakesNoMoreAndSaysSo() = runTest {
        answers["POST /Baskets"] = basket()
        val comparator = koin.get<ComparatorRepository>()
        comparator.addProducts((1..comparator.maxComparedProducts).map { "9$it" }, false, false)
        val viewModel = menuOfTheProduct()

        viewModel.onPopupMenuNavigationItemClick(menuEntry(viewModel, "Comparator add product"))

        awaitState(viewModel.state) { it.command == BasketState.ShowTooManyProductsDialog }
    }

    @Test
    fun theBoxLinkOfADrawnProductOpensItsBoxPageWhileThePrizeLasts() = runTest {
        answers["POST /Baskets"] = basket(
            ""","BoxRolledItems":[{"ProductId":"1001","BoxRarity":{"Id":"Standard","Name":"Standard"},""" +
                """"RollDate":"2026-01-01T10:00:00Z","ExpireDate":"2099-01-01T10:00:00Z"}]"""
        )
        answers["GET /BoxItems/Customers/Rolled/1001"] = MockResponse().setResponseCode(204)
        val viewModel = menuOfTheProduct()
        val box = viewModel.extraMenuItems().single { it.text.resolve(context) == "Show in the box" }

        // An ended prize is reported and opens nothing.
        viewModel.onPopupMenuNavigationItemClick(box)
        awaitState(viewModel.state) { it.uiMessage?.message?.resolve(context) == "The box promotion of this product has ended" }

        answers["GET /BoxItems/Customers/Rolled/1001"] = MockResponse().setBody(
            """{"BoxItemRolledResourceId":"r-1","BoxId":1,"BoxName":"Daily box","ItemId":"1001",""" +
                """"ExpireDate":"2099-01-01T10:00:00Z","PromotionInfo":null,"IsAvailableForUnloggedCustomer":true}"""
        )
        val opened = MutableStateFlow<NavigationCommand?>(null)
        backgroundScope.launch { viewModel.commands.collect { opened.value = it } }
        viewModel.onPopupMenuNavigationItemClick(box)

        val url = (awaitState(opened) { it is NavigationCommand.OpenUrl }.let { it as NavigationCommand.OpenUrl }).url
        assertEquals("https://www.shop.example/b/1001", url)
        assertEquals(2, answers.sent("GET /BoxItems/Customers/Rolled/1001").size)
    }
}
