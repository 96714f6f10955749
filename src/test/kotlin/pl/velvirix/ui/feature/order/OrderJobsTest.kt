package pl.velvirix.ui.feature.order

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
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
import pl.velvirix.feature.order_cancellation.OrderCancellationViewModel
import pl.velvirix.ui.feature.checkout.CheckoutAnswers
import pl.velvirix.ui.feature.order.composables.RoundedActionItem
import pl.velvirix.ui.feature.order.list.OrdersListViewModel
import pl.velvirix.ui.feature.order.list.composables.OrderItem
import pl.velvirix.ui.feature.order.tracking.OrderTrackingViewModel
import pl.velvirix.ui.feature.order.tracking.composables.ShipperInfoItem

/** The customer's orders as orderModule builds them: the list, an order's details, its tracking and its cancellation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderJobsTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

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

    @Test
    fun theOrdersAreListedWithTheirNumberAndTotal() = runTest {
        answers["GET /Orders"] = MockResponse().setBody(
            """{"Items":[{"Id":"o-1","Number":"1001","CreateTime":"2026-12-01T10:00:00Z","Status":{"Id":"New","Name":"New"},""" +
                """"BasketHeader":{"BasketToken":"b-1","CreateTime":"2026-12-01T10:00:00Z","TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},"ProductsCount":1}}],""" +
                """"TotalCount":1,"TotalPages":1,"Page":1}"""
        )
        val orders = koin.get<OrdersListViewModel>()
        // The list asks for its first page when it is shown empty.
        orders.loadMore()

        val order = orders.uiState.first { state -> state.items.any { it is OrderItem } }.items.filterIsInstance<OrderItem>().single()

        assertTrue(order.orderNumber.resolve(context).contains("1001"))
        assertTrue(order.totalPrice!!.resolve(context).contains("12,3"))
        assertEquals("o-1", order.tag)
    }

    @Test
    fun anOrdersRowShowsTheDayItWasPlacedNotOnlyItsMonth() = runTest {
        answers["GET /Orders"] = MockResponse().setBody(
            """{"Items":[{"Id":"o-1","Number":"1001","CreateTime":"2026-12-01T10:00:00Z","Status":{"Id":"New","Name":"New"},""" +
                """"BasketHeader":{"BasketToken":"b-1","CreateTime":"2026-12-01T10:00:00Z","TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},"ProductsCount":1}}],""" +
                """"TotalCount":1,"TotalPages":1,"Page":1}"""
        )
        val orders = koin.get<OrdersListViewModel>()
        orders.loadMore()

        val order = orders.uiState.first { state -> state.items.any { it is OrderItem } }.items.filterIsInstance<OrderItem>().single()

        // The month is the header's; the row names the day, the 1st.
        assertTrue(order.date, Regex("\\b1\\b").containsMatchIn(order.date))
    }

    @Test
    fun anOrdersDetailsShowItsProducts() = runTest {
        answers["GET /Orders/o-1"] = CheckoutAnswers.order()
        val order = koin.get<OrderViewModel> { parametersOf(null, "o-1", null, false, false) }

        val items = order.uiState.first { it.items.isNotEmpty() }.items

        assertTrue(items.toString(), items.toString().contains("Kettle"))
    }

    @Test
    fun anOrdersProductsAreCopiedToTheBasketByTheirProductIds() = runTest {
        answers["GET /Orders/o-1"] = CheckoutAnswers.order()
        answers["POST /Baskets"] = MockResponse().setBody(
            """{"BasketToken":"b-1","ProductsCount":0,"TotalPrice":{"GrossValue":0.0,"NetValue":0.0,"TaxValue":0.0},"Items":[]}"""
        )
        answers["PATCH /Baskets/b-1"] = CheckoutAnswers.basket()
        val order = koin.get<OrderViewModel> { parametersOf(null, "o-1", null, false, false) }

        val copy = order.uiState.first { state -> state.items.any { (it as? RoundedActionItem)?.tag is OrderViewModel.RoundedActionTag.OrderCopyProductsToBasket } }
            .items.filterIsInstance<RoundedActionItem>().single { it.tag is OrderViewModel.RoundedActionTag.OrderCopyProductsToBasket }
        order.onRoundedActionClick(copy)

        // The order's item 1 is the product 1001.
        val patch = answers.await("PATCH /Baskets/b-1").body.readUtf8()
        assertTrue(patch, patch.contains("\"ProductId\":\"1001\",\"Count\":1"))
    }

    @Test
    fun aShipmentIsTrackedByItsWaybill() = runTest {
        answers["GET /Shipments/W-1"] = MockResponse().setBody(
            """{"WaybillNumber":"W-1","TrackingUrl":"https://track.example/W-1","Shipper":{"Code":"InPost","Name":"InPost","LogoUrl":"https://img.example/inpost.png"},""" +
                """"Activity":[{"Status":"InProgress","StatusDescription":"On its way","Date":"2026-12-02T10:00:00Z"}]}"""
        )
        val tracking = koin.get<OrderTrackingViewModel> { parametersOf("W-1") }

        val items = tracking.uiState.first { it.items.isNotEmpty() }.items

        assertEquals("InPost", items.filterIsInstance<ShipperInfoItem>().single().name)
        assertTrue(items.toString(), items.toString().contains("On its way"))
    }

    @Test
    fun anOrderIsCancelledWithTheReasonTypedIn() = runTest {
        answers["GET /Orders/Cancellation/Reasons"] = MockResponse().setBody("""{"Reasons":["Ordered by mistake"]}""")
        answers["POST /Orders/o-1/Status/Cancellation"] = MockResponse()
        val cancellation = koin.get<OrderCancellationViewModel> { parametersOf("o-1", "1001") }
        val reasons = cancellation.uiState.first { it.reasons.isNotEmpty() }.reasons

        // The last reason is the app's own "other", which takes the customer's text.
        cancellation.onReasonSelected(reasons.last())
        cancellation.onTextFieldValueChanged(androidx.compose.ui.text.input.TextFieldValue("Found it cheaper"))
        cancellation.onConfirmOrderCancellationButtonClick()

        assertEquals(
            OrderCancellationViewModel.OrderCancellationCommand.SetFragmentResultAndOpenOrderCancelled("1001"),
            cancellation.uiState.first { it.command != null }.command,
        )
        assertEquals(2, reasons.size)
        assertTrue(answers.sent("POST /Orders/o-1/Status/Cancellation").single().body.readUtf8().contains("Found it cheaper"))
    }
}
