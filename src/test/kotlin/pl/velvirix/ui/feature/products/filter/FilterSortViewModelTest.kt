package pl.velvirix.ui.feature.products.filter

import android.app.Application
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
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.filter.sort.FilterSortViewModel
import pl.velvirix.ui.feature.products.productsModule

/** The sort drawer of a product list offers the list's sorts and hands the chosen one back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterSortViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, productsModule)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun theChosenSortIsHandedBackToTheList() = runTest {
        val query = ProductQuery(searchText = "ssd")
        val filterData = FilterData.QueryProducts(
            query, query, SortEnum.ACCURACY_DESC, listOf(SortEnum.ACCURACY_DESC, SortEnum.PRICE_ASC, SortEnum.PRICE_DESC), emptyList(), null,
        )
        val viewModel = koin.get<FilterSortViewModel> { parametersOf(filterData) }

        val options = viewModel.uiState.first { it.radioOptionItems.isNotEmpty() }.radioOptionItems
        assertEquals(listOf("accuracyB desc", "price asc", "price desc"), options.map { it.tag })
        assertEquals(listOf(true, false, false), options.map { it.checked })

        viewModel.selectSortOption(options[1])
        viewModel.navigateBack(withResult = true)

        val state = viewModel.uiState.first { it.command != null }
        assertEquals(listOf(false, true, false), state.radioOptionItems.map { it.checked })
        assertEquals(FilterSortViewModel.NavigationEvent.CloseWithResult("selectedSortOptionKey", "price asc"), state.command)
    }
}
