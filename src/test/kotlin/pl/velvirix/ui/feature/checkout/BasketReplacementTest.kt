package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData.VariantData
import pl.velvirix.ui.feature.checkout.basket.BasketUiState
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem

/** The basket and checkout as checkoutModule builds them, against the backend replacement (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketReplacementTest {

    companion object {
        private lateinit var backend: Process
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            port = ServerSocket(0).use { it.localPort }
            backend = ProcessBuilder("python3", "stubs/backend/server.py", "--port", port.toString())
                .redirectErrorStream(true)
                .redirectOutput(File("target/basket-replacement-backend.log"))
                .apply { environment()["PYTHONDONTWRITEBYTECODE"] = "1" }
                .start()
            val until = System.currentTimeMillis() + 10_000
            while (runCatching { Socket("localhost", port).close() }.isFailure) {
                check(System.currentTimeMillis() < until) { "the backend replacement did not start" }
                Thread.sleep(100)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.destroy()
    }

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        // The clients are made on first use, so every host is the replacement's.
        System.setProperty(BaseUrls.PROPERTY, "http://localhost:$port/")
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private suspend fun basketWith(productId: String) =
        koin.get<BasketManager>().apply { addProducts(mapOf(productId to 1), EventLocation.Basket, null).throwIfFailure() }

    private suspend fun checkoutWith(productId: String): CheckoutManager {
        basketWith(productId)
        return koin.get<CheckoutManager>().apply { createCheckoutAndDetermineIfItIsReadyForSummary().throwIfFailure() }
    }

    /** The names of the rows the basket lists under its product. */
    private suspend fun rowsUnderTheProduct(): List<String> {
        val viewModel = koin.get<BasketViewModel> { parametersOf(false, false) }
        return viewModel.state.first { state -> state.items.any { it is BasketProductWithChildItemsItem } }.items
            .filterIsInstance<BasketProductWithChildItemsItem>().single().childItems
            .filterIsInstance<BasketProductWithChildItemsItem.ChildItem.Product>().map { it.basketProductItem.name.resolve(context) }
    }

    @Test
    fun aWarrantyWithTheftCoverIsListedUnderItsProductAndCharged() = runTest {
        val basket = basketWith("1001")

        basket.addInsurances("1001", listOf(VariantData("EW24", 224.91, listOf(VariantData("EW24_THEFT", 74.97, null)))))
            .throwIfFailure()

        assertEquals(listOf("Extended warranty +24 months", "Theft cover"), rowsUnderTheProduct())
        assertEquals(2798.88, basket.stateFlow.value.toNullable()?.totalPrice?.grossValue)
    }

    @Test
    fun aRelatedProductsServiceIsListedUnderItsProduct() = runTest {
        basketWith("1001").updateBasketOptions(mapOf("1001" to listOf(BasketManager.BasketProductOption("Setup", 1)))).throwIfFailure()

        assertEquals(listOf("Set it up for me"), rowsUnderTheProduct())
    }

    @Test
    fun eachRowUnderTheProductGoesWithItsRemoveButton() = runTest {
        basketWith("1001").apply {
            addInsurances("1001", listOf(VariantData("EW24", 224.91, null))).throwIfFailure()
            addAdditionWithRelatedProduct("2", null, "1007", "1001").throwIfFailure()
            updateBasketOptions(mapOf("1001" to listOf(BasketManager.BasketProductOption("Setup", 1)))).throwIfFailure()
        }
        val viewModel = koin.get<BasketViewModel> { parametersOf(false, false) }
        val product = { state: BasketUiState -> state.items.filterIsInstance<BasketProductWithChildItemsItem>().single() }
        val rows = { state: BasketUiState ->
            product(state).childItems.filterIsInstance<BasketProductWithChildItemsItem.ChildItem.Product>()
                .associateBy { it.basketProductItem.name.resolve(context) }
        }
        val names = listOf("20 W USB-C charger", "Extended warranty +24 months", "Set it up for me")
        assertEquals(names, rows(viewModel.state.first { state -> state.items.any { it is BasketProductWithChildItemsItem } }).keys.toList())

        names.forEach { name ->
            viewModel.onChildItemLinkClick(rows(viewModel.state.value).getValue(name))
            withContext(Dispatchers.Default) { withTimeoutOrNull(10_000) { viewModel.state.first { name !in rows(it) } } }
        }

        val state = viewModel.state.value
        assertEquals(emptySet<String>(), rows(state).keys)
        assertEquals(product(state).basketProductItem.price.resolve(context), state.footerState?.totalCost?.resolve(context))
    }

    @Test
    fun theCouriersFeeIsInTheDeliveryPrice() = runTest {
        val checkout = checkoutWith("1001")

        checkout.selectShipper(ShipperCode.FedEx).throwIfFailure()

        assertEquals(5.0, checkout.deliveryCostFlow.first())
    }

    @Test
    fun withNoDayChosenTheSummaryGivesTheCouriersFirstDay() = runTest {
        val checkout = checkoutWith("1001")

        checkout.selectShipper(ShipperCode.FedEx).throwIfFailure()

        // The courier's own line ("Courier", "Delivery <day>") gives its first day.
        assertEquals(checkout.getCheckoutTexts(TextsExtractor.TextKey.DeliveryMethod("Courier"))!![1], checkout.deliveryDateData.first()?.title)
    }

    @Test
    fun aDayChosenForAParcelLockerSticks() = runTest {
        val checkout = checkoutWith("1001")
        checkout.selectInPostPackStation("WAW01M").throwIfFailure()
        val secondDay = checkout.deliveryDaysFlow.first()!![1].deliveryDateRange!!

        checkout.selectDeliveryDay(ShipmentGroupType.InPost, secondDay).throwIfFailure()

        assertEquals(secondDay, checkout.shipmentMethodFlow.first()?.inPost?.deliveryDateRange)
    }

    @Test
    fun aParcelLockersDayIsChargedItsFee() = runTest {
        val checkout = checkoutWith("1001")
        checkout.selectInPostPackStation("WAW01M").throwIfFailure()
        val saturday = checkout.deliveryCalendarDays.first()!!.first { it.isAvailable && it.additionalFee > 0 }

        checkout.selectDeliveryDay(ShipmentGroupType.InPost, saturday.deliveryDateRange!!).throwIfFailure()

        assertEquals(saturday.additionalFee, checkout.deliveryCostFlow.first())
    }

    @Test
    fun aPickupPointsFirstDayIsItsOwnEarliestDay() = runTest {
        val checkout = checkoutWith("1001")
        checkout.selectPolishPostDeliveryPoint("PP-WAW-2").throwIfFailure()
        val firstDay = checkout.deliveryDaysFlow.first()!![0].deliveryDateRange!!

        checkout.selectDeliveryDay(ShipmentGroupType.PolishPostDeliveryPoint, firstDay).throwIfFailure()

        // The point's own line ("Polish Post pickup point", "Delivery <day>") gives its earliest day, the order's date.
        assertEquals(checkout.getCheckoutTexts(TextsExtractor.TextKey.DeliveryMethod("PolishPostDeliveryPoint"))!![1],
            checkout.deliveryDateData.first()?.title)
    }
}
