package pl.velvirix.feature.product.same_day_delivery

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.product.routes
import pl.velvirix.feature.product.startProductKoin

/** Same-day delivery: a post code is checked with the backend in its 00-000 form; a short one is not sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductSameDayDeliveryViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startProductKoin(server)
        server.dispatcher = routes("GET /Delivery/CheckPostCodeSameDayDelivery/00-950" to "")
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun sameDayDelivery() = koin.get<ProductSameDayDeliveryViewModel> { parametersOf("1001", false, null, null, null) }

    private fun checks() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
        .filter { it.path!!.contains("CheckPostCodeSameDayDelivery") }.toList()

    @Test
    fun aPostCodeWithSameDayDeliveryShowsItAvailable() = runTest {
        val viewModel = sameDayDelivery()
        backgroundScope.launch { viewModel.uiState.collect {} }
        viewModel.onPostCodeChanged(TextFieldValue("00950"))

        viewModel.onCheckPostCodeClick()

        assertEquals(
            ProductSameDayDeliveryUIState.AvailabilityState.Available,
            viewModel.uiState.first { it.availabilityState != null }.availabilityState
        )
        assertTrue(checks().single().path!!.endsWith("/00-950"))
    }

    @Test
    fun aShortPostCodeIsNotChecked() = runTest {
        val viewModel = sameDayDelivery()
        backgroundScope.launch { viewModel.uiState.collect {} }
        viewModel.onPostCodeChanged(TextFieldValue("009"))

        viewModel.onCheckPostCodeClick()
        advanceUntilIdle()

        assertNotNull(viewModel.uiState.value.postCodeText.error)
        assertTrue(checks().isEmpty())
    }
}
