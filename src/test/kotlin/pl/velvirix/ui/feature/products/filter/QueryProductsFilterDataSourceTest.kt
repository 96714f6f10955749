package pl.velvirix.ui.feature.products.filter

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue.FilterValueTag
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterDataSource
import pl.velvirix.ui.feature.products.productsModule

/** What is checked in a list's filter drawer goes into the query field that the drawer and the backend read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryProductsFilterDataSourceTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, productsModule)
    }

    @After
    fun tearDown() {
        stopNetworkKoin(server)
    }

    @Test
    fun checkedDateProducerAndDepartmentGoIntoTheirQueryFields() = runTest {
        val query = ProductQuery(categoryIds = listOf("laptops"))
        val source = QueryProductsFilterDataSource(
            FilterData.QueryProducts(query, query, SortEnum.ACCURACY_DESC, listOf(SortEnum.ACCURACY_DESC), emptyList(), null),
            1000L,
            koin.get(),
        )

        source.setTagFilter("-71830", listOf(FilterValueTag("2026-12-21", FilterValueTag.Tag.DEFAULT)))
        source.setTagFilter("-666", listOf(FilterValueTag("vantor", FilterValueTag.Tag.DEFAULT)))
        source.setTagFilter("-2137", listOf(FilterValueTag("12", FilterValueTag.Tag.DEFAULT)))

        val chosen = source.filterData.first().toNullable()!!.query
        assertEquals(listOf("2026-12-21"), chosen.availabilityDateFilter)
        assertEquals(listOf("vantor"), chosen.producerIds)
        assertEquals(listOf(12), chosen.departmentIds)
    }
}
