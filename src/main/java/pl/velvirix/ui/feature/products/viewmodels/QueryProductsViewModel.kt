package pl.velvirix.ui.feature.products.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import app.products.mapping.toProductVariantCard
import com.gojuno.koptional.Some
import filtermapping.toFilterListFeature
import featureconfig.FeatureConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.CategoriesRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.products.model.QueryExpand
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.composables.NoFilterResultsItem
import pl.velvirix.ui.feature.products.composables.NoSearchResultsItem
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.composables.SearchResultsCorrectedItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor
import pl.velvirix.ui.feature.products.viewmodels.interactor.QueryProductsFiltersInteractor

/**
 * Products that match a query (a search text, a category, a group, a list of ids...), page by page,
 * with the filters and sorts of the filter screens.
 */
open class QueryProductsViewModel(
    query: ProductQuery,
    defaultSort: SortEnum?,
    private val areOnlyTheSameVariantsInQuery: Boolean,
    private val repository: QueryProductsSource,
    private val filtersInteractor: QueryProductsFiltersInteractor,
    private val sortFilter: (ProductQuery) -> List<SortEnum>,
    private val expand: List<QueryExpand>,
    private val screenName: String,
    analyticsEvents: AnalyticsEvents,
    comparatorRepository: ComparatorRepository,
    globalParametersRepository: GlobalParametersRepository,
    basketManager: BasketManager,
    screenHeight: Int,
    skeletonHeight: Int,
    shoppingListsRepository: ShoppingListsRepository,
    sessionManager: SessionManager,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    viewItemListEventsHandler: ViewItemListEventsHandler,
    productsViewType: ProductsViewType,
    currentScreenManager: ScreenTracker,
    errorReporter: ErrorHandler,
    createShoppingListUseCase: CreateShoppingListUseCase,
    carouselProductsInteractor: CarouselProductsInteractor,
    groupsInteractor: GroupsInteractor,
    outletGroupUrl: String,
    openChatCallback: () -> Unit,
    remoteConfigManager: FeatureConfig,
    private val categoriesRepository: CategoriesRepository,
    private val priceFormatter: PriceFormatter = PriceFormatter,
) : ProductsViewModel(
    analyticsEvents,
    comparatorRepository,
    globalParametersRepository,
    basketManager,
    screenHeight,
    skeletonHeight,
    shoppingListsRepository,
    sessionManager,
    defaultDispatcher,
    viewItemListEventsHandler,
    productsViewType,
    currentScreenManager,
    errorReporter,
    createShoppingListUseCase,
    carouselProductsInteractor,
    groupsInteractor,
    outletGroupUrl,
    openChatCallback,
    remoteConfigManager
), ProductsViewModel.Filterable, ProductsViewModel.Dismissible {

    /**
     * Fetches one page of the query's products in the given sort.
     */
    class QueryProductsSource(
        private val productsRepository: ProductsRepository,
        private val productFilters: ProductFiltersMapper,
    ) {
        suspend fun getPage(query: ProductQuery, sort: SortEnum, page: Int): ResponseResult<ProductQueryResultProduct> =
            productsRepository.searchProducts(query.toRaw(), Some(sort.value), PAGE_SIZE, page)

        // The server's spelling corrections of a search text, best first.
        suspend fun getCorrections(searchText: String): ResponseResult<List<String>> =
            productsRepository.getQuerySuggestions(searchText)

        fun countActiveFilters(query: ProductQuery): Int = productFilters.countActiveFilters(query)

        fun toFilterData(
            query: ProductQuery,
            defaultQuery: ProductQuery,
            sort: SortEnum,
            sortOptions: List<SortEnum>,
            expands: List<QueryExpand>,
            result: ProductQueryResultProduct?,
        ): FilterData.QueryProducts = FilterData.QueryProducts(
            query = query,
            defaultQuery = defaultQuery,
            sort = sort,
            sortOptions = sortOptions,
            expands = expands,
            filtersResult = result?.let { productFilters.toFiltersResult(it) },
        )

        companion object {
            const val PAGE_SIZE = 20
            // Pages of the search endpoint start at 1.
            const val FIRST_PAGE = 1
        }
    }

    private val defaultQuery = query.copy(expand = expand.map { it.label })

    private val queryState = MutableStateFlow(defaultQuery)

    private val sortState = MutableStateFlow(defaultSort ?: sortFilter(defaultQuery).first())

    private val productsState = MutableStateFlow<List<Product>>(emptyList())

    private val lastResult = MutableStateFlow<ProductQueryResultProduct?>(null)

    // A search text that found nothing and was searched again as the server corrected it.
    private val correctionState = MutableStateFlow<SearchResultsCorrectedItem?>(null)

    // The category's assistant banners; the filter screen shows the one placed above the filters.
    private val bannersFlow = MutableStateFlow<List<EvdaLiaBannerData>>(emptyList())

    private val viewedProductIds = mutableSetOf<String>()

    private var loadJob: Job? = null

    private var loadMoreJob: Job? = null

    // Skeletons while the first page loads, unless a refresh keeps the current list on screen.
    override val items: Flow<List<Any>> = Flows.combineLatest(
        productsState,
        refreshing,
        isLoading,
        correctionState,
        noResultsState,
    ) { products, refreshing, loading, correction, noResults ->
        if (loading && !refreshing) {
            skeletonItems
        } else if (products.isEmpty() && correction == null && lastResult.value?.totalCount == 0) {
            // A search that found nothing tells its text (or offers to clear the filters), then the
            // carousels, the groups and how to reach the shop for help.
            noResults.filterNotNull()
        } else {
            // The count row leads the products, as the screen's count label expects.
            listOfNotNull(correction, lastResult.value?.totalCount?.let(::ProductsCountItem)) + products.map { product ->
                product.toProductVariantCard(
                    omnibusPricesHelper = OmnibusPricesFactory,
                    priceFormatter = priceFormatter,
                )
            }
        }
    }

    // A text search shows its text as the title, other queries the screen name.
    override val sort: Flow<String> = queryState.map { it.searchText?.takeIf(String::isNotBlank) ?: screenName }

    override val queryEvents: Flow<ProductsUiState.ToolbarState> = queryState.map { query ->
        val searchText = query.searchText
        if (searchText.isNullOrBlank()) {
            ProductsUiState.ToolbarState.Default(screenName)
        } else {
            ProductsUiState.ToolbarState.SearchInput(screenName, TextFieldValue(searchText))
        }
    }

    override val productsCount: Flow<Int?> = lastResult.map { it?.totalCount }

    override val filterChips: Flow<List<FilterChipsItem>> = filtersInteractor.chips()

    override val shareLink: String?
        get() = lastResult.value?.shareUrl

    override val searchQuery: String?
        get() = queryState.value.searchText

    init {
        launchUiStateFlow()
        observeFilterEvents()
        observeFilterData()
        reload()
        viewModelScope.launch { loadCategoryBanners(defaultQuery.categoryIds.firstOrNull()) }
    }

    private fun filterData(): FilterData.QueryProducts = repository.toFilterData(
        query = queryState.value,
        defaultQuery = defaultQuery,
        sort = sortState.value,
        sortOptions = sortFilter(queryState.value),
        expands = expand,
        result = lastResult.value,
    )

    private fun observeFilterEvents() {
        viewModelScope.launch {
            filtersInteractor.interactions.collect { event ->
                when (event) {
                    FiltersInteractor.FilterEvent.Filter -> openFilterDialog(
                        FilterRoutes.FilterMain(filterData(), bannersFlow.value.firstOrNull { it.bannerType == BannerType.ListingAboveFiltersWeb })
                    )
                    is FiltersInteractor.FilterEvent.OpenFilter -> openFilterDialog(FilterRoutes.FilterList(event.filterElement.toFilterListFeature()))
                    FiltersInteractor.FilterEvent.Sort -> openFilterDialog(FilterRoutes.Sort(filterData()))
                    FiltersInteractor.FilterEvent.Merge -> setGroupByAlternatives(true)
                    FiltersInteractor.FilterEvent.Split -> setGroupByAlternatives(false)
                }
            }
        }
    }

    // Chips removed on the list change the data source's filters; the list follows them.
    private fun observeFilterData() {
        viewModelScope.launch {
            filtersInteractor.queryFilterData.collect { data ->
                if (data.query != queryState.value || data.sort != sortState.value) {
                    applyQuery(data.query, data.sort)
                }
            }
        }
    }

    private suspend fun loadCategoryBanners(categoryId: String?) {
        // A null category returns before any request, leaving bannersFlow untouched.
        categoryId ?: return
        when (val banners = categoriesRepository.getCategoryBanners(categoryId)) {
            is ResponseResult.Success -> try {
                // Replaces the whole list, so banners from an earlier category are dropped.
                bannersFlow.update {
                    banners.value
                        .filter { it.bannerType == BannerType.ListingAboveFiltersWeb || it.bannerType == BannerType.ListingBetweenProductsWeb }
                        .mapIndexed { index, banner ->
                            EvdaLiaBannerData(
                                categoryId = categoryId,
                                bannerId = banner.id,
                                bannerType = banner.bannerType,
                                bannerDescription = banner.description,
                                bannerIndex = index,
                            )
                        }
                }
            } catch (e: Exception) {
                // Failures while building the banner list are ignored.
            }

            is ResponseResult.Failure -> Unit
        }.exhaustive
    }

    private fun openFilterDialog(route: FilterRoutes) {
        emitCommand(NavigationCommand.Destination(NavigationRoute.FilterDialog(route)))
    }

    private fun setGroupByAlternatives(enabled: Boolean) {
        applyQuery(queryState.value.copy(groupByAlternatives = enabled), sortState.value)
    }

    private fun applyQuery(query: ProductQuery, sort: SortEnum) {
        queryState.value = query
        // A sort the new query does not offer falls back to the first one it offers.
        sortState.value = sort.takeIf { it in sortFilter(query) } ?: sortFilter(query).first()
        reload()
    }

    private fun reload() {
        loadJob?.cancel()
        loadMoreJob?.cancel()
        loadJob = viewModelScope.launchWithLoading(loadingCounter) {
            val query = queryState.value
            val sort = sortState.value
            repository.getPage(query, sort, QueryProductsSource.FIRST_PAGE).fold(
                onSuccess = { result ->
                    if (result.items.isNullOrEmpty() && searchCorrected(query)) return@launchWithLoading
                    if (result.items.isNullOrEmpty()) prepareNoResultsItems(noResultsHeader(query)) else clearNoResultsItems()
                    lastResult.value = result
                    productsState.value = result.items.orEmpty()
                    filtersInteractor.loadFilters(filterData())
                },
                onFailure = { error -> showError(error) { reload() } }
            )
            setRefreshing(false)
        }
    }

    // A text search that found nothing tells the text; a list narrowed by filters offers to clear them.
    private fun noResultsHeader(query: ProductQuery): Any {
        val searchText = query.searchText?.takeIf(String::isNotBlank)
        return if (searchText == null || repository.countActiveFilters(query) > repository.countActiveFilters(defaultQuery)) {
            NoFilterResultsItem
        } else {
            NoSearchResultsItem(searchText)
        }
    }

    /**
     * A fuzzy text search that found nothing is searched again for the server's first correction,
     * once; the list then tells both texts. False when there is none.
     */
    private suspend fun searchCorrected(query: ProductQuery): Boolean {
        val searchText = query.searchText?.takeIf { it.isNotBlank() && query.useAutoFuzziness } ?: return false
        if (correctionState.value != null) return false
        val corrections = repository.getCorrections(searchText) as? ResponseResult.Success ?: return false
        val corrected = corrections.value.firstOrNull { it.isNotBlank() && it != searchText } ?: return false
        correctionState.value = SearchResultsCorrectedItem(correctedQuery = corrected, originalQuery = searchText)
        applyQuery(query.copy(searchText = corrected), sortState.value)
        return true
    }

    /**
     * Loads the page after the last loaded one, if there is one and no load is running (the screen's
     * loadMore).
     */
    override fun onDismiss() {
        val result = lastResult.value ?: return
        if (result.page >= result.totalPages || loadJob?.isActive == true || loadMoreJob?.isActive == true) return
        loadMoreJob = viewModelScope.launch {
            repository.getPage(queryState.value, sortState.value, result.page + 1).fold(
                onSuccess = { next ->
                    lastResult.value = next
                    productsState.value = productsState.value + next.items.orEmpty()
                },
                onFailure = { error -> showError(error) { onDismiss() } }
            )
        }
    }

    // Rows seen on screen are reported as a list view, each product once.
    override fun onVisibleProductsChanged(productIds: List<String>) {
        val seen = productsState.value.filter { it.id in productIds && viewedProductIds.add(it.id) }
        if (seen.isEmpty()) return
        viewModelScope.launch {
            val location = getEventLocation()
            viewItemListEventsHandler.send(ViewItemListEventsHandler.ViewItemListEventData(location, seen.map { it.toAnalyticsProduct(location) }))
        }
    }

    override fun onRefresh() {
        setRefreshing(true)
        reload()
    }

    override fun onQueryChanged(query: String) {
        correctionState.value = null
        applyQuery(queryState.value.copy(searchText = query), sortState.value)
    }

    override fun onClearQueryClicked() {
        applyQuery(queryState.value.copy(searchText = null), sortState.value)
    }

    override fun onClearFiltersClick() {
        filtersInteractor.clearFilters()
        applyQuery(defaultQuery, sortState.value)
    }

    override fun onFilterChanged(filterData: FilterData) {
        if (filterData is FilterData.QueryProducts) {
            applyQuery(filterData.query, filterData.sort)
        }
    }

    override fun onFeatureRangeChanged(
        filterListFeature: FilterListFeature,
        checkedValueTags: List<FilterValue.FilterValueTag>,
        featureRange: FeatureRange?
    ) {
        filtersInteractor.applyFeatureFilter(filterListFeature, checkedValueTags, featureRange)
    }

    // The sort screen returns the key of the chosen sort.
    override fun onSearchQueryChanged(searchQuery: String) {
        applyQuery(queryState.value, SortEnum.findBySortType(searchQuery))
    }

    override fun onFilterItemSelected(item: FilterChipsItem) {
        filtersInteractor.onFilterItemClick(item)
    }

    override fun closeFilterSheet(item: FilterChipsItem) {
        filtersInteractor.onChipClick(item)
    }

    /**
     * An assistant banner (in the given slot of the list) opens the assistant for the listed
     * category.
     */
    fun onBannerClicked(slotLocation: String) {
        val categoryId = queryState.value.categoryIds.firstOrNull() ?: return
        emitCommand(NavigationCommand.Destination(NavigationRoute.EvdaLia(categoryId)))
    }

    /**
     * All variants of a product: the product and its alternative products, as a list of their own.
     */
    fun onProductTagClicked(productId: String) {
        if (areOnlyTheSameVariantsInQuery) return
        val product = productsState.value.firstOrNull { it.id == productId } ?: return
        val variantIds = listOf(productId) + product.alternativeProductItems.orEmpty().mapNotNull { it.id }
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.Products(
                    ProductsViewType.Query(
                        query = ProductQuery(productIds = variantIds.distinct()),
                        areOnlyTheSameVariantsInQuery = true,
                    )
                )
            )
        )
    }

    /**
     * A variant chip of a product card opens that variant's page.
     */
    fun onVariantSelected(variantProductId: String) {
        viewModelScope.launch {
            emitCommand(
                NavigationCommand.Destination(
                    NavigationRoute.Product(ProductViewType.Product(variantProductId), getEventLocation())
                )
            )
        }
    }

    fun onVariantSelected(item: ProductVariantItem) {
        viewModelScope.launch {
            emitCommand(
                NavigationCommand.Destination(
                    NavigationRoute.Product(ProductViewType.Product(item.variantProductId), getEventLocation())
                )
            )
        }
    }

    // "Show more variants" of a card lists the same variants as its tag.
    fun onGroupItemClicked(productId: String) = onProductTagClicked(productId)

    // The corrected-search hint: search again for exactly what was typed.
    fun markLoadingMore() {
        val searchText = correctionState.value?.originalQuery ?: queryState.value.searchText
        correctionState.value = null
        applyQuery(queryState.value.copy(searchText = searchText, useAutoFuzziness = false), sortState.value)
    }

    override fun onCleared() {
        filtersInteractor.cancel()
        super.onCleared()
    }

    override suspend fun getEventLocation(): EventLocation =
        if (queryState.value.searchText.isNullOrBlank()) EventLocation.Category else EventLocation.SearchResult
}
