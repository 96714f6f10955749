package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesViewModel
import pl.velvirix.ui.feature.checkout.basket.BasketAction
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel
import pl.velvirix.ui.feature.checkout.basket.related_products.BasketRelatedProductsViewModel
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem
import pl.velvirix.ui.feature.checkout.composables.PromoCodeItem
import pl.velvirix.ui.feature.checkout.promo_code.PromotionCodeViewModel

/** The basket step as checkoutModule builds it: the basket, its related products, promotion code and services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketJobsTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun basket(count: Int, extra: String = "") = MockResponse().setBody(
        if (count == 0) """{"BasketToken":"b-1","ProductsCount":0,"Items":[]}""" else
            """{"BasketToken":"b-1","ProductsCount":$count,"TotalPrice":{"GrossValue":${12.3 * count},"NetValue":10.0,"TaxValue":2.3},""" +
                """"Items":[{"Id":"i-1","ProductId":"1001","Count":$count,"Price":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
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

    private suspend fun shownBasket(): BasketViewModel {
        val viewModel = koin.get<BasketViewModel> { parametersOf(false, false) }
        viewModel.state.first { state -> state.items.any { it is BasketProductWithChildItemsItem } }
        return viewModel
    }

    @Test
    fun theBasketIsShownAndItsCountsChangeOnTheBackend() = runTest {
        answers["POST /Baskets"] = basket(1)
        answers["PATCH /Baskets/b-1"] = basket(3)
        val viewModel = shownBasket()
        // Prices are shown without their zero decimals, as the app's price format has them.
        assertTrue(viewModel.state.value.footerState!!.totalCost.resolve(context).contains("12,3"))

        viewModel.changeProductCount("1001", 3)

        val changed = viewModel.state.first { it.footerState?.totalCost?.resolve(context)?.contains("36,9") == true }
        assertTrue(changed.footerState!!.enabled)
        assertTrue(answers.sent("PATCH /Baskets/b-1").single().body.readUtf8().contains("\"Count\":3"))
    }

    @Test
    fun aProductsRowShowsItsBasketPriceWithTheOldPriceBeside() = runTest {
        answers["POST /Baskets"] = MockResponse().setBody(
            """{"BasketToken":"b-1","ProductsCount":1,"TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
                """"Items":[{"Id":"i-1","ProductId":"1001","Count":1,"Price":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
                """"ProductHeader":{"Id":"1001","Name":"Kettle","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":12.3,"OldPrice":15.0,"IsPriceVisible":true}}}]}"""
        )

        val row = shownBasket().state.value.items.filterIsInstance<BasketProductWithChildItemsItem>().single().basketProductItem

        assertTrue(row.price.resolve(context), row.price.resolve(context).startsWith("12,3"))
        assertTrue(row.oldPrice!!.resolve(context).startsWith("15"))
    }

    @Test
    fun removingTheLastProductEmptiesTheBasket() = runTest {
        answers["POST /Baskets"] = basket(1)
        answers["PATCH /Baskets/b-1"] = basket(0)
        val viewModel = shownBasket()

        viewModel.removeProduct("1001")

        // The command and the emptied list come in through different flows, in either order.
        val emptied = viewModel.state.first { state -> state.command != null && state.items.none { it is BasketProductWithChildItemsItem } }
        assertEquals(BasketViewModel.BasketState.LastProductRemoved, emptied.command)
    }

    @Test
    fun aRelatedProductChosenInTheDrawerIsAddedToTheProduct() = runTest {
        val options = ""","AllowedOptions":[{"Code":"WRAP","Description":"Gift wrap","AllowedProductsIds":{"1001":1}}]"""
        answers["POST /Baskets"] = basket(1, options)
        answers["POST /Baskets/b-1/Options"] = MockResponse()
        answers["GET /Baskets/b-1"] = basket(1, options)
        val basketViewModel = shownBasket()
        // The product's row offers the drawer: its button opens it for that product.
        val row = basketViewModel.state.value.items.filterIsInstance<BasketProductWithChildItemsItem>().single()
        assertEquals(BasketProductWithChildItemsItem.ChildItem.AvailableRelatedProduct("1001"), row.childItems.single())
        val drawer = koin.get<BasketRelatedProductsViewModel> { parametersOf("1001") }

        drawer.toggleOption(drawer.uiState.first { it.relatedProducts.isNotEmpty() }.relatedProducts.single())
        drawer.onReadyButtonClick()
        val result = drawer.uiState.first { it.command != null }.command as BasketRelatedProductsViewModel.Event2.FinishWithResult
        basketViewModel.handleAction(BasketAction.RelatedProductsUpdated(result.productId, result.selectedOptions))

        assertEquals("""[{"Code":"WRAP","AssignedProductId":[1001]}]""", answers.await("POST /Baskets/b-1/Options").body.readUtf8())
    }

    @Test
    fun theInsuranceOfferOnAProductsRowOpensTheInsuranceScreen() = runTest {
        answers["POST /Baskets"] = basket(1, ""","AvailableAdditions":[{"AdditionId":"insurance","ProductId":"1001","Name":"Insurance","Price":74.97,""" +
            """"Priority":0,"Type":"Simple","AppliesTo":{"AnyFrom":["1001"]},"ModalVariant":"Insurance","NumberOfTranches":1}]""")
        val basketViewModel = shownBasket()
        val offer = basketViewModel.state.value.items.filterIsInstance<BasketProductWithChildItemsItem>().single()
            .childItems.filterIsInstance<BasketProductWithChildItemsItem.ChildItem.AvailableAddition>().single()
        val command = async(start = CoroutineStart.UNDISPATCHED) { basketViewModel.commands.first() }

        basketViewModel.onAvailableAdditionClick(offer)

        // The insurance screen (graph_main's insuranceFragmentDestination) for the row's product.
        val directions = (command.await() as NavigationCommand.Action).action
        assertEquals(pl.velvirix.R.id.openInsuranceFragment, directions.actionId)
        assertEquals("1001", directions.arguments.getString("productId"))
    }

    @Test
    fun removingAnInsuranceRowWithNoAdditionIdRemovesTheInsurance() = runTest {
        answers["POST /Baskets"] = MockResponse().setBody(
            """{"BasketToken":"b-1","ProductsCount":1,"TotalPrice":{"GrossValue":87.27,"NetValue":70.95,"TaxValue":16.32},""" +
                """"Items":[{"Id":"i-1","ProductId":"1001","Count":1,"Price":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
                """"ProductHeader":{"Id":"1001","Name":"Kettle","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":12.3,"IsPriceVisible":true}},""" +
                """"ChildItems":[{"IsAdditionRoot":false,"Insurance":{"InsuranceCode":"EW24","GuaranteeNumberOfMonths":24,"PeriodDescriptions":[],"NumberOfTranches":1},""" +
                """"ProductHeader":{"Name":"Extended warranty","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":74.97,"IsPriceVisible":true}},"Count":1,"AddedByPromotion":false}]}]}"""
        )
        answers["DELETE /Baskets/b-1/Insurance/i-1/InsuranceCode/EW24"] = MockResponse()
        answers["GET /Baskets/b-1"] = basket(1)
        val basketViewModel = shownBasket()
        val insurance = basketViewModel.state.value.items.filterIsInstance<BasketProductWithChildItemsItem>().single()
            .childItems.filterIsInstance<BasketProductWithChildItemsItem.ChildItem.Product>().single()

        basketViewModel.onChildItemLinkClick(insurance)

        answers.await("DELETE /Baskets/b-1/Insurance/i-1/InsuranceCode/EW24")
    }

    @Test
    fun aComplexAdditionOnAProductsRowOpensTheAdditionScreenToPickItsProduct() = runTest {
        answers["POST /Baskets"] = basket(1, ""","AvailableAdditions":[{"AdditionId":"2","Name":"Charger","Price":0.0,""" +
            """"Priority":2,"Type":"Complex","AppliesTo":{"AnyFrom":["1001"]},"ModalVariant":"Basic","NumberOfTranches":1}]""")
        val basketViewModel = shownBasket()
        val offer = basketViewModel.state.value.items.filterIsInstance<BasketProductWithChildItemsItem>().single()
            .childItems.filterIsInstance<BasketProductWithChildItemsItem.ChildItem.AvailableAddition>().single()
        val command = async(start = CoroutineStart.UNDISPATCHED) { basketViewModel.commands.first() }

        basketViewModel.onAvailableAdditionClick(offer)

        // The addition screen lists the products that fit; the one picked is added under the row's product.
        val directions = (command.await() as NavigationCommand.Action).action
        assertEquals(pl.velvirix.R.id.openAdditionFragment, directions.actionId)
        assertEquals("2", directions.arguments.getString("additionId"))
    }

    @Test
    fun aPromotionCodeEnteredInTheDrawerIsSetOnTheBasket() = runTest {
        answers["POST /Baskets"] = basket(1)
        answers["PATCH /Baskets/b-1"] = basket(1, ""","PromotionCodes":[{"Value":"RABAT10"}]""")
        val basketViewModel = shownBasket()
        val drawer = koin.get<PromotionCodeViewModel> { parametersOf("") }

        drawer.onTextInputChange(TextFieldValue("RABAT10"))
        drawer.onAddButtonClick()
        val code = (drawer.uiState.first { it.command != null }.command as PromotionCodeViewModel.Command.CloseWithResult).inputValue
        basketViewModel.handleAction(BasketAction.SetPromotionCode(code))

        basketViewModel.state.first { state -> state.items.any { it is PromoCodeItem && it.promoCode == "RABAT10" } }
        assertTrue(answers.sent("PATCH /Baskets/b-1").single().body.readUtf8().contains("RABAT10"))
    }

    @Test
    fun aServicePickedFromTheServicesListIsAddedToTheBasket() = runTest {
        answers["POST /Baskets"] = basket(1, ""","AllowedAdditionalServices":[{"Type":"Bringing","AdditionalServicesVariant":""" +
            """[{"Id":"s-1","Name":"Carrying in","Price":{"GrossValue":49.0,"NetValue":39.84,"TaxValue":9.16},"IsAvailable":true}]}],""" +
            """"SelectedAdditionalServices":[]""")
        answers["PATCH /Baskets/b-1"] = basket(1)
        val basketViewModel = shownBasket()
        val services = koin.get<AdditionalServicesViewModel>()

        services.onPickServiceClick(services.uiState.first { it.serviceItemsList.isNotEmpty() }.serviceItemsList.single())
        val picked = services.uiState.first { it.command != null }.command as AdditionalServicesViewModel.Action.NavigateBackWithAddAdditionalService
        basketViewModel.handleAction(BasketAction.AddAdditionalServiceToBasket(picked.serviceId))

        assertTrue(answers.await("PATCH /Baskets/b-1").body.readUtf8().contains("\"s-1\""))
    }

    @Test
    fun aServiceWithNoVariantsLeavesTheOtherServicesListed() = runTest {
        answers["POST /Baskets"] = basket(1, ""","AllowedAdditionalServices":[{"Type":"LaptopAssembly","AdditionalServicesVariant":[]},""" +
            """{"Type":"Bringing","AdditionalServicesVariant":[{"Id":"s-1","Name":"Carrying in","Price":{"GrossValue":49.0,"NetValue":39.84,"TaxValue":9.16},"IsAvailable":true}]}],""" +
            """"SelectedAdditionalServices":[]""")
        shownBasket()
        val services = koin.get<AdditionalServicesViewModel>()

        services.uiState.first { state -> state.serviceItemsList.any { it.type == AdditionalServiceType.BRINGING } }
    }
}
