package pl.velvirix.feature.installment

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.installment.details.InstallmentDetailsViewModel
import pl.velvirix.feature.product.startProductKoin
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData

/** The installment calculator of a product's installment option. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallmentDetailsViewModelTest {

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

    @Test
    fun theCalculatorSplitsThePriceAndKeepsTheCountInTheOptionsRange() = runTest {
        val option = InstallmentOptionData(
            "Installments", 2499.0, "", null, true, 10, 300.0, 50000.0, 3, 48, emptyList(), PaymentMethodType.Unknown
        )
        val calculator = koin.get<InstallmentDetailsViewModel> { parametersOf(option) }

        calculator.setInstallmentAmountText(TextFieldValue("20"))
        val twenty = calculator.uiState.first { it.installmentAmount == 20 }
        assertEquals("124,95", twenty.installmentValue.resolve(RuntimeEnvironment.getApplication()))

        calculator.setInstallmentAmountText(TextFieldValue("99"))
        assertEquals(48, calculator.uiState.first { it.installmentAmountInputData.text.text == "99" }.installmentAmount)
    }
}
