package pl.velvirix.feature.product

import android.app.Application
import android.webkit.WebResourceError
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.velvirix.di.signIn
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.product.common.composables.BuyboxItem
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.ProductAvailability2
import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitType
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.ui.feature.box.awaitState
import pl.velvirix.ui.composable.XDProductVariant
import ui.product.ProductMaxBuyCountType

/** The product page: the product the backend returns, its variants, and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startProductKoin(server)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun productPage() = koin.get<ProductViewModel> { parametersOf(ProductViewType.Product("1001"), null) }

    private suspend fun ProductViewModel.header() =
        uiState.first { state -> state.items.any { it is ProductHeaderItem } }.items.filterIsInstance<ProductHeaderItem>().single()

    @Test
    fun productPageShowsTheProductsNameAndPrice() = runTest {
        server.dispatcher = routes("GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0))

        val header = productPage().header()

        // The producer's name is put before the product's.
        assertEquals("Norda Pulse 12 128 GB Black", header.productName)
        assertTrue(header.sellPrice.resolve(RuntimeEnvironment.getApplication()).startsWith("2 499"))
    }

    @Test
    fun choosingAVariantShowsThatProduct() = runTest {
        server.dispatcher = routes(
            "GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0),
            "GET /Products/1002" to product("1002", "Pulse 12 256 GB Black", 2899.0),
        )
        val viewModel = productPage()
        viewModel.header()

        viewModel.onSelectProductVariant(
            ProductVariantItem("256 GB", null, XDProductVariant.Data.State.Available, "1001", "1002")
        )

        assertEquals(
            "Norda Pulse 12 256 GB Black",
            viewModel.uiState.first { state ->
                state.items.filterIsInstance<ProductHeaderItem>().any { it.productName.endsWith("256 GB Black") }
            }.items.filterIsInstance<ProductHeaderItem>().single().productName
        )
    }

    @Test
    fun choosingAVariantOnAHotShotsPageShowsThatVariant() = runTest {
        server.dispatcher = routes(
            "GET /HotShots/Current" to """{"Id":"7","Product":${product("1001", "Pulse 12 128 GB Black", 2499.0)},""" +
                """"Price":2299.0,"OldPrice":2499.0,"PromotionTotalCount":20,"SaleCount":6,""" +
                """"PromotionEnd":"2030-01-01T00:00:00Z","IsActive":true,"IsSuspended":false,"FreeInstallment":false}""",
            "GET /Products/1002" to product("1002", "Pulse 12 256 GB Black", 2899.0),
        )
        val viewModel = koin.get<ProductViewModel> { parametersOf(ProductViewType.HotShot(), null) }
        viewModel.header()

        viewModel.onSelectProductVariant(
            ProductVariantItem("256 GB", null, XDProductVariant.Data.State.Available, "1001", "1002")
        )

        viewModel.uiState.first { state ->
            state.items.filterIsInstance<ProductHeaderItem>().any { it.productName.endsWith("256 GB Black") }
        }
    }

    @Test
    fun aHotShotsPageRunsItsTimer() = runTest {
        server.dispatcher = routes(
            "GET /HotShots/Current" to """{"Id":"7","Product":${product("1001", "Pulse 12 128 GB Black", 2499.0)},""" +
                """"Price":2299.0,"OldPrice":2499.0,"PromotionTotalCount":20,"SaleCount":6,""" +
                """"PromotionEnd":"2030-01-01T00:00:00Z","IsActive":true,"IsSuspended":false,"FreeInstallment":false}""",
        )
        val viewModel = koin.get<ProductViewModel> { parametersOf(ProductViewType.HotShot(), null) }
        viewModel.header()

        viewModel.onStart()

        viewModel.uiState.first { state ->
            state.items.filterIsInstance<ProductHeaderItem>().any { (it.hotShotData?.remainingTime ?: 0L) > 0L }
        }
    }

    @Test
    fun addingToTheBasketAddsTheProductAndOpensTheRecommendations() = runTest {
        server.dispatcher = basket(product("1001", "Pulse 12 128 GB Black", 2499.0))
        val viewModel = productPage()
        viewModel.header()
        val command = async { viewModel.commands.first() }

        viewModel.onMainActionClick(ProductMainAction.ADD_TO_BASKET)

        assertEquals(
            NavigationCommand.Destination(NavigationRoute.AddToBasketRecommendations("1001", null)),
            command.await()
        )
        val added = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.method == "POST" && it.path!!.contains("/Baskets/b-1/Items") }
        assertTrue(added.body.readUtf8().contains("\"1001\""))
    }

    @Test
    fun aProductAtItsBuyLimitIsNotAddedAgainAndTheLimitIsShown() = runTest {
        server.dispatcher = basket(
            product("1001", "Pulse 12 128 GB Black", 2499.0, limitation = """{"MaxBuyCount":1,"ValidationCode":"ProductLimitOnSale"}""")
        )
        val viewModel = productPage()
        viewModel.header()
        val added = async { viewModel.commands.first() }
        viewModel.onMainActionClick(ProductMainAction.ADD_TO_BASKET)
        added.await()

        viewModel.onMainActionClick(ProductMainAction.ADD_TO_BASKET)

        val limit = viewModel.uiState.first { it.command != null }.command
        assertEquals(ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog(ProductBuyCountLimitType.Sale, 1), limit)
    }

    @Test
    fun savingToAShoppingListAsksASignedOutUserToLogIn() = runTest {
        server.dispatcher = routes("GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0))
        val viewModel = productPage()
        viewModel.header()

        viewModel.onShoppingListActionClick()

        assertEquals(ProductViewModel.ProductUiEffect.ShowLoginDialog, viewModel.uiState.first { it.command != null }.command)
    }

    @Test
    fun theSnackbarsEditListsButtonOpensTheListsDialogAgain() = runTest {
        signIn("refresh-1", "token-1", Instant.now().plusSeconds(600))
        server.dispatcher = routes("GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0))
        val viewModel = productPage()
        viewModel.header()
        viewModel.onAddToShoppingListsResult(listsModified = true)
        viewModel.uiState.first { it.uiMessage?.action != null }
        val command = async { viewModel.commands.first() }

        viewModel.onSnackbarActionClick()

        assertEquals(
            NavigationCommand.Destination(
                NavigationRoute.ShoppingListsDialog(ShoppingListsDialogRoutes.AddToLists(AddToShoppingListsRequestingScreen.Product("1001")))
            ),
            command.await()
        )
    }

    @Test
    fun aNewListMadeFromTheProductPageIsCreatedWithTheProduct() = runTest {
        signIn("refresh-1", "token-1", Instant.now().plusSeconds(600))
        server.dispatcher = routes(
            "GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0),
            "POST /PurchaseLists" to list("7", "Gifts for Mum", "2026-12-01T10:00:00Z"),
        )
        val viewModel = productPage()
        viewModel.header()

        viewModel.onAddListResult(ShoppingListFragmentResult(mapOf("1001" to 1), "Gifts for Mum"))

        awaitState(viewModel.uiState) { it.uiMessage?.message?.resolve(RuntimeEnvironment.getApplication()) == "Added to Gifts for Mum" }
        val create = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.method == "POST" && it.requestUrl!!.encodedPath.endsWith("/PurchaseLists") }
        val body = create.body.readUtf8()
        assertTrue(body, body.contains("\"Name\":\"Gifts for Mum\"") && body.contains("\"ProductId\":\"1001\""))
    }

    @Test
    fun withSaveToLastUsedTheProductGoesToTheListUpdatedLast() = runTest {
        signIn("refresh-1", "token-1", Instant.now().plusSeconds(600))
        server.dispatcher = routes(
            "GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0),
            "GET /PurchaseLists/Options" to """{"OptionType":"SaveToLastUsed"}""",
            "GET /PurchaseLists" to """{"Items":[${list("1", "Groceries", "2026-12-01T10:00:00Z")},""" +
                """${list("2", "Birthday", "2026-12-05T10:00:00Z")}],"TotalCount":2,"TotalPages":1,"Page":1}""",
            "POST /PurchaseLists/2/Items" to "{}",
            "GET /PurchaseLists/2" to """{"Id":"2","Name":"Birthday","LastUpdate":"2026-12-05T10:00:00Z","ProductItems":[],""" +
                """"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"WebUrl":"w","IsOwner":true}""",
        )
        koin.get<ShoppingListsRepository>().updateShoppingLists()
        val viewModel = productPage()
        viewModel.header()

        viewModel.onShoppingListActionClick()

        // Only list 2's items are answered, so the message comes once the product is on it.
        awaitState(viewModel.uiState) { it.uiMessage?.message?.resolve(RuntimeEnvironment.getApplication()) == "Added to Birthday" }
    }

    @Test
    fun aPageThatFailsToLoadShowsItsErrorInASnackbar() = runTest {
        server.dispatcher = routes("GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0))
        val viewModel = productPage()
        viewModel.header()

        viewModel.onWebError("https://www.shop.example/trade-in", object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        })

        val message = awaitState(viewModel.uiState) { it.uiMessage != null }.uiMessage!!.message
        assertEquals(ResourceDeferrableString(pl.velvirix.lib_ui_common.R.string.webview_error_host_lookup), message)
    }

    @Test
    fun theBuyboxShowsAvailabilityDeliveryDateAndInstallments() = runTest {
        server.dispatcher = routes(
            "GET /Products/1001" to product(
                "1001",
                "Pulse 12 128 GB Black",
                2499.0,
                availability = """{"AvailabilityText":"Available","AvailabilityCode":"available"}""",
                more = ""","InstallmentMinimum":124.95,"BuyBox":{"BuyBoxItems":[{"Type":"DeliveryDate",""" +
                    """"Props":{"MainText":"Delivery on 2026-12-18","Subtitle":"Courier delivery"}}]}"""
            )
        )

        val sections = productPage().uiState.first { state -> state.items.any { it is BuyboxItem } }
            .items.filterIsInstance<BuyboxItem>().single().sections.map { it.section }

        assertEquals(ProductAvailability2.Available(false), sections[0])
        val delivery = sections[1] as ProductAvailability2.Generic
        assertEquals("Delivery on 2026-12-18", delivery.title.first().text.resolve(RuntimeEnvironment.getApplication()))
        assertEquals(ProductAvailability2.Installment(124.95, false), sections[2])
    }

    @Test
    fun theActionButtonsShowTheBuyLimitAndTheRentOffer() = runTest {
        server.dispatcher = routes(
            "GET /Products/1001" to product(
                "1001",
                "Pulse 12 128 GB Black",
                2499.0,
                limitation = """{"MaxBuyCount":2,"ValidationCode":"ProductLimitOnSKU"}""",
                more = ""","RentInfo":{"Prices":[{"Period":12,"Price":229.08},{"Period":24,"Price":114.54}],""" +
                    """"RedirectUrl":"https://www.shop.example/rent?months={rentPeriod}"}"""
            )
        )
        val viewModel = productPage()

        val actions = viewModel.uiState.first { state -> state.items.any { it is ProductActionButtonsItem } }
            .items.filterIsInstance<ProductActionButtonsItem>().single()

        assertEquals(ProductMaxBuyCountType.Default(2), actions.maxBuyCountType)
        assertTrue(actions.rentAction!!.price.resolve(RuntimeEnvironment.getApplication()).startsWith("114"))
        val command = async { viewModel.commands.first() }
        viewModel.onRentActionClick()
        assertEquals(NavigationCommand.Action(ProductFragments.rentingFragment("1001")), command.await())
    }

    @Test
    fun anUnavailableProductWithNoSubstitutesOpensAskAboutSimilar() = runTest {
        server.dispatcher = routes(
            "GET /Products/1001" to product(
                "1001",
                "Pulse 12 128 GB Black",
                2499.0,
                availability = """{"AvailabilityText":"Unavailable","AvailabilityCode":"unavailable"}""",
            )
        )
        val viewModel = productPage()

        val actions = viewModel.uiState.first { state -> state.items.any { it is ProductActionButtonsItem } }
            .items.filterIsInstance<ProductActionButtonsItem>().single()

        assertEquals(ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS, actions.mainAction)
        val command = async { viewModel.commands.first() }
        viewModel.onMainActionClick(actions.mainAction)
        assertEquals(NavigationCommand.Action(ProductFragments.askForSimilarProducts()), command.await())
    }

    @Test
    fun theEsdRowOpensTheEsdDescription() = runTest {
        server.dispatcher = routes("GET /Products/1001" to product("1001", "Route navigation licence", 129.0, esd = true))

        val sections = productPage().uiState.first { state -> state.items.any { it is BuyboxItem } }
            .items.filterIsInstance<BuyboxItem>().single().sections

        assertEquals(
            ProductViewModel.BuyboxTag.Navigate(NavigationCommand.Action(ProductFragments.esdDescription("1001"))),
            sections.single { it.section == ProductAvailability2.ESD }.tag
        )
    }

    @Test
    fun theChargerRowShowsWithBothBoundsAndOpensTheChargerInfo() = runTest {
        val charger = ""","ChargerInfo":{"Min":15.0,"Max":25.0,"Included":false,"PowerDelivery":true}"""
        server.dispatcher = routes(
            "GET /Products/1001" to product("1001", "Pulse 12 128 GB Black", 2499.0, more = charger),
            "GET /Products/1002" to product("1002", "Pulse 12 256 GB Blue", 2899.0, more = charger.replace("15.0", "null")),
        )
        val viewModel = productPage()

        val row = awaitState(viewModel.uiState) { state -> state.items.any { it is ChargerInfoItem } }
            .items.filterIsInstance<ChargerInfoItem>().single()

        assertEquals(ChargerInfoItem(15.0, 25.0, isChargerIncluded = false, isPowerDelivery = true), row)
        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onGalleryItemClick(row)
        assertEquals(NavigationCommand.Action(ProductFragments.chargerInfo(15f, 25f, false, true)), command.await())
        val oneBound = koin.get<ProductViewModel> { parametersOf(ProductViewType.Product("1002"), null) }
        val items = awaitState(oneBound.uiState) { state -> state.items.any { it is BuyboxItem } }.items
        assertTrue(items.none { it is ChargerInfoItem })
    }

    // A guest basket: created empty, then holding the product once it is added.
    private fun basket(product: String) = routes(
        "GET /Products/1001" to product,
        "POST /Baskets/b-1/Items" to "{}",
        "POST /Baskets" to """{"BasketToken":"b-1","ProductsCount":0,"Items":[],"SelectedPaymentMethod":null,""" +
            """"SelectedShipmentMethod":null,"AllowedAdditionalServices":null,"SelectedAdditionalServices":null}""",
        "GET /Baskets/b-1" to """{"BasketToken":"b-1","ProductsCount":1,"Items":[{"Id":"i-1","ProductId":"1001","Count":1,""" +
            """"Price":{"GrossValue":2499.0,"NetValue":2031.71,"TaxValue":467.29},"ProductHeader":{"Id":"1001","Name":"Pulse 12",""" +
            """"IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":2499.0,"IsPriceVisible":true}}}],"SelectedPaymentMethod":null,""" +
            """"SelectedShipmentMethod":null,"AllowedAdditionalServices":null,"SelectedAdditionalServices":null}""",
    )

    private fun list(id: String, name: String, lastUpdate: String) =
        """{"Id":"$id","Name":"$name","LastUpdate":"$lastUpdate","ProductItems":[],""" +
            """"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"PartnerId":0,"WebUrl":"https://www.shop.example/lists/$id"}"""

    private fun product(
        id: String,
        name: String,
        price: Double,
        limitation: String = "null",
        availability: String = "{}",
        more: String = "",
        esd: Boolean = false,
    ) =
        """{"OnlineAvailability":$availability,"IsEsd":$esd,"WebUrl":"https://www.shop.example/product/$id","CommentsRatingFivePoints":4.0,""" +
            """"CommentsCount":3,"AvailabilityStatus":"Available","FreeShipment":true,"Id":"$id","Name":"$name",""" +
            """"PriceInfo":{"Price":$price,"IsPriceVisible":true},"Producer":{"Id":"101","Name":"Norda"},"Category":{"Id":"10"},""" +
            """"CommentStatistics":{"TotalConfirmedPurchase":2,"TotalForThisVariant":3,"AverageRatingFivePoints":4.0},""" +
            """"IsGiftCard":false,"FreeInstallment":false,"AllowedCreditLines":[],"ProductLimitation":$limitation$more}"""
}
