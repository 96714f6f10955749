package pl.velvirix.ui.feature.scanner

import android.app.Application
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.NavigationRoutes
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType

/** A scanned EAN code opens the product search for that code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {})
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun aScannedCodeOpensTheProductSearchForIt() = runTest {
        val viewModel = koin.get<ScannerViewModel>()
        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }

        viewModel.processScannerResult(Result("5901234123457", null, null, BarcodeFormat.EAN_13))

        assertEquals(
            NavigationCommand.Action(NavigationRoutes.products(ProductsViewType.Query(ProductQuery(searchText = "5901234123457")))),
            command.await()
        )
    }
}
