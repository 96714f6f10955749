/*
 * The class turns filter events and product lists into shared state flows. Filter events go
 * through handleFilterEvent. A filter pass in loadFilteredProducts filters and sorts the products,
 * then fetches availability and publishes it to availabilityFlow. onFilterInputs raises
 * loadingFlag before that pass. ProductsListCollector lowers it only after storing the new
 * response and waiting debounceMillis, and setupFlowError lowers it after reporting a failure.
 */
package pl.velvirix.ui.feature.products.viewmodels

import c3.AddListResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.promotion.PromotionProduct
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor
import ua.LastOrderResponse
import ua.LastOrderResponseFactory
import ua.SelectedDepartment
import app.text.empty

class InspirationProductsViewModel(
    private val errorHandler: ErrorHandler,
    private val debounceMillis: Long
) {

    /**
     * Set true in onFilterInputs and set false by ProductsListCollector.emit after the debounce
     * delay or by setupFlowError; nothing else in the class resets it.
     */
    private val loadingFlag = MutableStateFlow(false)
    /**
     * Replaced as a whole on each filter pass, never merged with the previous map.
     */
    private val availabilityFlow = MutableStateFlow<Map<Int, List<Int>>>(emptyMap())
    private val productsFlow = MutableStateFlow(LastOrderResponse())
    private val filtersFlow = MutableStateFlow(FilterValuesAndSort())
    private val filteringState = MutableStateFlow<Any?>(null)
    val uiState = MutableStateFlow(UIMessage())

    class FilterValuesAndSort(
        val filterValues: FilterValues = FilterValues(),
        val sort: Sort = Sort()
    )

    class FilterValues {
        // The key is nullable so the lookup in loadFilteredProducts can pass a null id when no
        // filter has type "availability"; with the default empty map that lookup yields null.
        val valuesByFilterId: Map<Int?, List<Int>> = emptyMap()
    }

    class Sort

    /**
     * The when is exhaustive over the events; None and Reset deliberately do nothing.
     */
    private fun handleFilterEvent(event: FiltersInteractor.Event) {
        when (event) {
            FiltersInteractor.Event.None -> Unit
            FiltersInteractor.Event.Reset -> Unit
            is FiltersInteractor.Event.FilterChanged -> onFilterChanged(event.data)
            FiltersInteractor.Event.Clear -> onFilterItemsCleared()
            FiltersInteractor.Event.Apply -> onFilterSelectionRequested()
        }
    }

    private fun onFilterChanged(data: Any) = Unit

    private fun onFilterItemsCleared() = Unit

    private fun onFilterSelectionRequested() = Unit

    private suspend fun getAvailabilitySafe(
        query: String,
        range: AvailabilityForProductsRange
    ): ResponseResult<Map<Int, List<Int>>> = throw NotImplementedError()

    private suspend fun onFilterInputs(
        query: String,
        sourceState: AddListResult,
        products: List<PromotionProduct>,
        filters: List<PromotionFilter>,
        filterState: FilterValuesAndSort
    ): List<PromotionProduct> {
        // The flag is raised before the pass; if the pass throws, this method does not lower it
        // again.
        loadingFlag.value = true
        return runWithState(filteringState) {
            loadFilteredProducts(query, sourceState, products, filters, filterState)
        }
    }

    private suspend fun <T> runWithState(state: MutableStateFlow<Any?>, block: suspend () -> T): T = block()

    private suspend fun loadFilteredProducts(
        query: String,
        sourceState: AddListResult,
        products: List<PromotionProduct>,
        filters: List<PromotionFilter>,
        filterState: FilterValuesAndSort
    ): List<PromotionProduct> {
        // Filtering runs before prepareProducts, so sorting and the 50-item availability range see
        // only the kept products.
        val filteredProducts = filterProducts(products, filters, filterState.filterValues, sourceState.h())
        val preparedProducts = prepareProducts(filteredProducts, filterState.sort)

        clearPagingState()

        // Example: a filter of type "availability" with id 7 and valuesByFilterId {7: [1, 2]}
        // gives hasAvailabilityFilter true, so getAvailability is called without a range; with no
        // such filter, or with 7 mapped to an empty list, the result is false.
        val availabilityFilterId = filters.firstOrNull { it.type == "availability" }?.id
        val availabilityValues = filterState.filterValues.valuesByFilterId[availabilityFilterId]
        // isNullOrEmpty treats a missing key and an empty selection the same way.
        val hasAvailabilityFilter = availabilityValues.isNullOrEmpty().not()

        // Without a selected availability filter only the first 50 products are queried
        val availabilityResult = if (!hasAvailabilityFilter) {
            getAvailabilitySafe(
                query = query,
                range = AvailabilityForProductsRange(products = preparedProducts, offset = 0, limit = 50)
            )
        } else {
            getAvailability(query = query)
        }

        // availabilityFlow is written only after getOrThrow returns, so the earlier map remains if
        // this line throws.
        val availabilityMap = availabilityResult.getOrThrow()
        availabilityFlow.value = availabilityMap

        return buildResult(preparedProducts, availabilityMap, hasAvailabilityFilter)
    }

    /**
     * Each event is handled directly inside emit, on the collecting coroutine.
     */
    private inner class FiltersEventCollector : FlowCollector<FiltersInteractor.Event> {
        override suspend fun emit(value: FiltersInteractor.Event) {
            handleFilterEvent(value)
        }
    }

    private inner class ProductsListCollector : FlowCollector<List<PromotionProduct>> {
        override suspend fun emit(value: List<PromotionProduct>) {
            // The response is stored before the delay, so observers see the new products while
            // loadingFlag stays true for debounceMillis.
            productsFlow.value = LastOrderResponseFactory.create(value)
            delay(debounceMillis)
            loadingFlag.value = false
        }
    }

    private suspend fun setupFlowError(error: Throwable) {
        // The error is passed to errorHandler first; the update lambda then discards the previous
        // state, and loading is cleared last.
        errorHandler.handleError(throwable = error)
        uiState.update { state ->
            error.snackbarFromThrowable()
        }
        loadingFlag.value = false
    }

    private fun updateNoResults(
        response: LastOrderResponse,
        pageIndex: Int,
        pagingState: AddListResult
    ) {
        // No-results items are prepared only for a SelectedDepartment response whose items list is
        // empty.
        if (response is SelectedDepartment && response.items.isEmpty()) {
            prepareNoResultsItems(pageIndex, pagingState.h(), empty())
        }
    }

    private fun prepareProducts(products: List<PromotionProduct>, sort: Sort): List<PromotionProduct> = products

    private fun clearPagingState() = Unit

    private fun filterProducts(
        products: List<PromotionProduct>,
        filters: List<PromotionFilter>,
        filterValues: FilterValues,
        sourceList: Any
    ): List<PromotionProduct> = products

    private fun buildResult(
        products: List<PromotionProduct>,
        availabilityMap: Map<Int, List<Int>>,
        hasAvailabilityFilter: Boolean
    ): List<PromotionProduct> = products

    private suspend fun getAvailability(
        query: String,
        range: AvailabilityForProductsRange? = null
    ): ResponseResult<Map<Int, List<Int>>> = throw NotImplementedError()

    fun prepareNoResultsItems(pageIndex: Int, sourceList: Any, item: Any) = Unit

    /**
     * loadFilteredProducts builds this with offset 0 and limit 50 over the prepared products.
     */
    class AvailabilityForProductsRange(
        val products: List<PromotionProduct>,
        val offset: Int,
        val limit: Int
    )
}
