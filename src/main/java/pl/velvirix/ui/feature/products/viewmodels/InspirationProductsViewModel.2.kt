package pl.velvirix.ui.feature.products.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.delivery.DateFormats
import filtermapping.toFilterListArgs
import filters.FilterSource
import java.net.URI
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import optional.None
import optional.Optional
import optional.Some
import optional.toOptional
import pl.velvirix.AppDirections
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.mapToNullable
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.ui.feature.products.viewmodels.NowProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResultCombiner
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithProgress
import pl.velvirix.lib_composables.ProductTileModel
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CurrentScreenManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.navigationTo
import pl.velvirix.lib_promoapi_service.model.AvailabilityState
import pl.velvirix.lib_promoapi_service.model.PromotionProduct
import pl.velvirix.lib_promoapi_service.model.PromotionProductPromotionType
import app.promotion.PromotionProductVisibilities
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.PromoApiRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.CategoryHeader
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.PluralResourceDeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.plainString
import pl.velvirix.lib_ui_common.products.InspirationFilterValues
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter
import pl.velvirix.lib_ui_common.resourceString
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.delegate.MessageItem
import pl.velvirix.ui.feature.products.ProductsDirections
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipItem
import pl.velvirix.ui.feature.products.inspiration.header.InspirationHeader
import pl.velvirix.ui.feature.products.viewmodels.interactor.InspirationFiltersInteractor
import app.display.PriceFormatter
import remoteconfig.RemoteConfigManager
import timber.log.Timber

/**
 * Inspiration product list. It loads the inspiration together with a time offset, then sorts,
 * filters and searches the products on the client. It fetches availability only for the visible
 * window and reloads when a start or end countdown runs out.
 */
class InspirationProductsViewModel(
    private val inspirationUrlId: String,
    private val inspirationUri: URI,
    initialFilterValues: InspirationFilterValues,
    private val defaultFilterValues: InspirationFilterValues,
    initialSortValue: SortEnum,
    private val defaultSortValue: SortEnum,
    private val promoApiRepository: PromoApiRepository,
    private val analyticsEvents: AnalyticsEvents,
    comparatorRepository: ComparatorRepository,
    basketManager: BasketManager,
    globalParametersRepository: GlobalParametersRepository,
    screenHeight: Int,
    skeletonHeight: Int,
    private val timerStartInstantProvider: () -> Instant = { Instant.now() },
    shoppingListsRepository: ShoppingListsRepository,
    sessionManager: SessionManager,
    private val nowProvider: NowProvider,
    private val processedProductsDelayTime: Long,
    private val availableSorts: List<SortEnum>,
    private val filtersInteractor: InspirationFiltersInteractor,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    viewItemListEventsHandler: ViewItemListEventsHandler,
    productsViewType: ProductsViewType,
    currentScreenManager: CurrentScreenManager,
    private val errorReporter: ErrorReporter,
    remoteConfigManager: RemoteConfigManager,
    createShoppingListUseCase: CreateShoppingListUseCase,
    carouselProductsInteractor: CarouselProductsInteractor,
    groupsInteractor: GroupsInteractor,
    outletGroupUrl: String,
    openChatCallback: () -> Unit,
    private val inspirationDetailsPageTitleString: String,
): ProductsViewModel(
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
    remoteConfigManager,
), ProductsViewModel.FilterListener, ProductsViewModel.VisibleRangeListener
{
    // None until a load succeeds; promotionFilters emits nothing before that.
    private val promotionFilterState: MutableStateFlow<Optional<List<PromotionFilter>>> = MutableStateFlow(None)

    private val promotionFilters = promotionFilterState.filterSome()

    private val filterValuesAndSortState: MutableStateFlow<FilterValuesAndSort> = MutableStateFlow(
        FilterValuesAndSort(initialFilterValues, initialSortValue)
    )

    private val processedProductsState: MutableStateFlow<Optional<List<PromotionProduct>>> = MutableStateFlow(None)

    private val processingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val headerState: MutableStateFlow<InspirationHeader.Details?> = MutableStateFlow(null)

    private val headerNoticeState: MutableStateFlow<InspirationHeader.Notice?> = MutableStateFlow(null)

    // None until the list reports a visible range, so no window requests happen earlier.
    private val visibleRangeState: MutableStateFlow<Optional<ItemRangeChange>> = MutableStateFlow(None)

    private val visibleRanges = visibleRangeState.filterSome()

    private lateinit var inspirationStartDate: Instant

    private lateinit var inspirationName: String

    override val headerItems = Flows.combine2(headerState, headerNoticeState) { header, notice ->
        listOfNotNull(header, notice)
    }

    // Emits an empty list first so combined consumers get a value before the interactor does.
    override val filterChips = filtersInteractor.chips.onStart { emit(emptyList()) }

    private val productsState: MutableStateFlow<Optional<List<PromotionProduct>>> = MutableStateFlow(None)

    private val products = productsState.map { it.toNullable() }

    private val visibilitiesState: MutableStateFlow<Optional<PromotionProductVisibilities>> = MutableStateFlow(None)

    private val visibilities = visibilitiesState.mapToNullable()

    private val availabilityState: MutableStateFlow<Map<String, AvailabilityState>> = MutableStateFlow(emptyMap())

    private val searchQueryState: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())

    // null until the first processed list.
    override val productsCount = processedProductsState.map { it.toNullable()?.size }

    override val items = Flows.combine6(
        processedProductsState,
        visibilities,
        availabilityState,
        processingState,
        headerState,
        placeholderItems,
    ) { processedProducts, productVisibilities, availabilityStates, isProcessing, header, defaultItems ->
        // nothing is listed while processing, before the inspiration starts or without visibility settings
        if (!isProcessing && (header == null || !header.isBeforeStart) && productVisibilities != null) {
            var result: List<Any> = defaultItems
            // The empty message needs both no processed products and no known availability. An
            // empty list while states are known keeps the placeholders.
            if (processedProducts.toNullable().orEmpty().isEmpty() && availabilityStates.isEmpty()) {
                result = listOf(MessageItem(ResourceDeferrableString(R.string.promo_empty_products)))
            } else if (processedProducts is Some) {
                val tiles = processedProducts.value.map { product ->
                    val state = availabilityStates[product.id]
                    // A product counts as available when its state is unknown, the state says
                    // available, or availability is not shown.
                    val isAvailable = state == null || state.isAvailable || !productVisibilities.showAvailability
                    product.toProductTileModel(productVisibilities, availabilityStates[product.id], isAvailable)
                }
                if (tiles.isNotEmpty()) {
                    // The count item precedes the tiles.
                    result = listOf(ProductsCountItem(tiles.size)) + tiles
                }
            } else {
                // Loading tiles are shown until the first processed list arrives.
                result = loadingItems()
            }
            result
        } else {
            emptyList()
        }
    }

    override val isSearchSupported: Boolean = true

    private val searchTextState: MutableStateFlow<String> = MutableStateFlow("")

    override val searchTextFlow = searchTextState

    private val inspirationUrlState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val filtersExpandedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val searchFocusedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Search is active only once a header exists, the filter sheet is closed, and the field is
    // focused or holds text.
    override val isSearchActive = Flows.combine4(
        headerState,
        filtersExpandedState,
        searchFocusedState,
        searchQueryState,
    ) { header, filtersExpanded, searchFocused, query ->
        header != null && !filtersExpanded && (searchFocused || query.text.isNotEmpty())
    }

    // Emits false before the header is known.
    override val isUpcoming = headerState.map { it?.isBeforeStart == true }.onStart { emit(false) }

    private var countdownJob: Job? = null

    private var inspirationEndDate: Instant? = null

    private var availabilityJob: Job? = null

    init {
        initialize()
        loadInspiration()
        setupFlow()
        setupAvailabilityRequests()
        setupFiltersInteractorCommandUpdates()
        setupFilterDataUpdates()
        setupFilterAndSortUpdates()
        setupNoResultsUpdates()
    }

    override fun onScreenStart() {
        actionState.update {
            ProductsViewModel.Action.ScreenStart
        }
    }

    override fun onScreenStop() {
        filtersInteractor.reset()
    }

    override fun onScreenResume() {
        // Resuming clears the query and collapses the filters.
        searchQueryState.value = TextFieldValue()
        filtersExpandedState.update {
            false
        }
    }

    fun openOrFiltersCall(isQuick: Boolean) {
        // Pops this screen; the quick variant then opens home.
        navigate(NavigationCommand.Back)
        if (isQuick) {
            navigate(navigationTo(AppDirections.home()))
        }
    }

    override fun onFilterOpened() {
        loadInspiration()
    }

    override fun onResume() {
        super.onResume()
        updateCountdownTimer()
        analyticsEvents.trackInspirationScreen()
    }

    override fun onSearchQueryChanged(sortOption: String) {
        filtersInteractor.onSortSelected(sortOption)
    }

    override fun onFeatureRangeChanged(filterListFeature: FilterListFeature, checkedValueTags: List<FilterValue.FilterValueTag>, range: FeatureRange?) {
        filtersInteractor.onFeatureChanged(filterListFeature, checkedValueTags, range)
    }

    override fun onAttach() {
        filtersExpandedState.update {
            true
        }
        actionState.update {
            ProductsViewModel.Action.FiltersOpened
        }
    }

    override fun onFilterItemSelected(item: FilterChipItem) {
        filtersInteractor.onItemSelected(item)
    }

    override fun closeFilterSheet(item: FilterChipItem) {
        filtersInteractor.onItemDismissed(item)
    }

    override fun onFilterDataChanged(filterData: FilterData) {
        // Only inspiration filter data is accepted; other kinds throw IllegalStateException.
        check(filterData is FilterData.Inspiration)
        updateInspirationFilter(filterData)
    }

    override fun onVisibleItemsChanged(first: Int, last: Int) {
        visibleRangeState.update {
            ItemRangeChange(first, last, isScrollingDown.value).toOptional()
        }
    }

    override suspend fun getEventLocation(): EventLocation {
        return EventLocation.Inspiration
    }

    override fun onFilterQueryChangedInternal(query: TextFieldValue) {
        searchQueryState.value = query
    }

    override fun onAddReminderClick() {
        actionState.update {
            // Valid only after a successful load has set the lateinit fields; earlier access
            // throws.
            ProductsViewModel.Action.AddReminder(inspirationName, inspirationStartDate.toEpochMilli())
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        searchFocusedState.update {
            focused
        }
    }

    fun openInspirationDetails() {
        // Requires a loaded header; before that the !! throws. Missing details HTML becomes an
        // empty page.
        val header = headerState.value!!
        navigate(
            navigationTo(
                AppDirections.webView(
                    WebModelInitParams.HtmlContent(inspirationDetailsPageTitleString, header.detailsHtml ?: "")
                )
            )
        )
    }

    override fun onCleared() {
        // Jobs and interactor state are released before the base class clears.
        countdownJob?.cancel()
        countdownJob = null
        availabilityJob?.cancel()
        availabilityJob = null
        filtersInteractor.clear()
        super.onCleared()
    }

    private fun loadInspiration() {
        viewModelScope.launchWithProgress(progressState) {
            fun onLoadingFailed(error: Throwable) {
                // Setting an empty product list makes the items show the empty message instead of
                // loading tiles.
                productsState.value = emptyList<PromotionProduct>().toOptional()
                if (error is InspirationRedirectException) {
                    navigate(NavigationCommand.Back)
                    navigate(
                        navigationTo(
                            AppDirections.webView(WebModelInitParams.Url(error.fallbackInspirationUri.toString()))
                        )
                    )
                } else {
                    errorReporter.report(error)
                    errorState.update {
                        error.toErrorState(onRetry = { loadInspiration() })
                    }
                }
            }

            val combined = ResponseResultCombiner.combine(
                promoApiRepository.getTimeOffset(),
                promoApiRepository.getInspiration(inspirationUrlId),
            )
            var result: ResponseResult<LoadedInspiration> = when (combined) {
                is ResponseResult.Failure -> ResponseResult.Failure(combined.error)
                is ResponseResult.Success -> {
                    val mapped: ResponseResult<LoadedInspiration> = try {
                        // The redirect applies only when both template and productsTemplate differ
                        // from the default.
                        val (timeOffset, inspiration) = combined.value
                        // inspirations with custom templates are shown as a web page instead
                        if (inspiration.template != DEFAULT_TEMPLATE && inspiration.productsTemplate != DEFAULT_TEMPLATE) {
                            // Caught below and handled in onLoadingFailed. There it pops this
                            // screen and opens the inspiration URI in a web view.
                            throw InspirationRedirectException(inspirationUri)
                        }
                        inspirationName = inspiration.name
                        inspirationStartDate = inspiration.startDate
                        // The adjusted dates are shifted by the offset from getTimeOffset. An
                        // offset of 2000 moves each instant 2 s earlier. Countdowns and "now"
                        // checks use the adjusted dates, while the header text uses the raw end
                        // date.
                        ResponseResult.Success(
                            LoadedInspiration(
                                inspiration.products,
                                inspiration.url,
                                inspiration.filters.map { PromotionFilter.from(it) },
                                inspiration.startDate,
                                inspiration.startDate.minusMillis(timeOffset),
                                inspiration.endDate,
                                inspiration.endDate?.minusMillis(timeOffset),
                                inspiration.showEndCountdown,
                                inspiration.showStartCountdown,
                                inspiration.headline,
                                inspiration.subheadline,
                                inspiration.displayName,
                                inspiration.description,
                                inspiration.bannerUrls,
                                inspiration.shareUrl,
                                inspiration.visibilities,
                            )
                        )
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                    // Catching Exception would also wrap CancellationException. Rethrowing it lets
                    // cancellation propagate instead of being handled as a load failure.
                    if (mapped is ResponseResult.Failure && mapped.error is CancellationException) {
                        throw mapped.error
                    }
                    mapped
                }
            }

            if (result is ResponseResult.Success) {
                try {
                    val loaded = result.value
                    inspirationUrlState.value = loaded.inspirationUrl
                    // The display name seeds the search text.
                    searchTextState.value = loaded.displayName ?: ""
                    productsState.value = loaded.products.toOptional()
                    // Without visibilities the previous value stays; before any, items remains
                    // empty.
                    loaded.visibilities?.let {
                        visibilitiesState.value = it.toOptional()
                    }
                    promotionFilterState.value = loaded.filters.toOptional()
                    setShareUrl(loaded.shareUrl)
                    // Must run after promotionFilterState is set: it waits on
                    // promotionFilters.first(), which suspends until filters have been published.
                    handleInitialPriceRangeFilterIfNecessary()
                    // Must run after the price range has been moved to the price filter id. Run
                    // earlier, it would drop the placeholder key, because that key matches no
                    // filter id.
                    filterOutNonAvailableFilterValues()
                } catch (e: Exception) {
                    result = ResponseResult.Failure(e)
                }
            }

            when (val finalResult = result) {
                is ResponseResult.Failure -> try {
                    // If the failure handler throws, it runs once more with that exception. A
                    // second failure propagates.
                    onLoadingFailed(finalResult.error)
                } catch (e: Exception) {
                    onLoadingFailed(e)
                }
                is ResponseResult.Success -> try {
                    val loaded = finalResult.value
                    // Each successful load clears the notice.
                    headerNoticeState.update { null }
                    headerState.update {
                        // Without an end date the details text gets an empty string.
                        val endDateText = loaded.endDate?.let { DateFormats.dateTimeFormatter.format(it) } ?: ""
                        val checkDetailsText = resourceString(R.string.promo_check_details_primary_text, stringArg(endDateText))
                        val countdownToEnd = if (loaded.showEndCountdown && loaded.adjustedEndDate != null &&
                            nowProvider.now().isAfter(loaded.adjustedStartDate) &&
                            nowProvider.now().isBefore(loaded.adjustedEndDate)
                        ) {
                            inspirationEndDate = loaded.adjustedEndDate
                            updateCountdownTimer()
                            true
                        } else {
                            false
                        }
                        val countdownToStart = if (loaded.showStartCountdown && nowProvider.now().isBefore(loaded.adjustedStartDate)) {
                            // The same field serves as the countdown target for the start. Both
                            // branches cannot hold together, since one needs now after the start
                            // and the other now before it.
                            inspirationEndDate = loaded.adjustedStartDate
                            updateCountdownTimer()
                            true
                        } else {
                            false
                        }
                        InspirationHeader.Details(
                            checkDetailsText,
                            loaded.headline,
                            loaded.subheadline ?: "",
                            loaded.displayName ?: "",
                            loaded.description,
                            loaded.bannerUrls.takeIf { urls -> urls.any { it.isNotEmpty() } },
                            countdownToEnd,
                            countdownToStart,
                        )
                    }
                    // The inspiration has already ended on load. This either reloads (still before
                    // start) or emits InspirationEnded.
                    if (loaded.adjustedEndDate != null && loaded.adjustedEndDate.isBefore(nowProvider.now())) {
                        retryLoadingIfNeeded()
                    }
                } catch (e: Exception) {
                    onLoadingFailed(e)
                }
            }.exhaustive
        }
    }

    // Needs a loaded header; without one it does nothing.
    private fun retryLoadingIfNeeded() {
        val header = headerState.value ?: return
        if (header.isBeforeStart) {
            loadInspiration()
        } else {
            actionState.update {
                ProductsViewModel.Action.InspirationEnded
            }
        }
    }

    private fun openFiltersList(filterSource: FilterSource) {
        val filterRoutes = FilterRoutes.FilterList(filterSource.toFilterListArgs())
        navigate(navigationTo(ProductsDirections.filters(filterRoutes)))
    }

    private suspend fun handleInitialPriceRangeFilterIfNecessary() {
        val filters = promotionFilters.first()
        val value = filterValuesAndSortState.value
        // Example: ranges {-1 to (100, 500)} with a price filter of id 3 become {3 to (100, 500)}.
        // Without a price filter the placeholder stays and is later dropped by
        // filterOutNonAvailableFilterValues.
        if (value.filterValues.ranges.containsKey(DEEP_LINK_PRICE_RANGE_KEY) &&
            filters.any { it.type == PRICE_FILTER_TYPE }
        ) {
            val priceFilter = filters.first { it.type == PRICE_FILTER_TYPE }
            val ranges = value.filterValues.ranges
            // the deep link range is stored under a placeholder key until the price filter id is known
            filterValuesAndSortState.update { current ->
                val otherRanges = ranges.filter { it.key != DEEP_LINK_PRICE_RANGE_KEY }
                val deepLinkRange = checkNotNull(ranges[DEEP_LINK_PRICE_RANGE_KEY]) {
                    "Price range from deep link should be present"
                }
                current.copy(
                    filterValues = current.filterValues.copy(ranges = otherRanges + mapOf(priceFilter.id to deepLinkRange))
                )
            }
        }
    }

    private fun openFilters() {
        viewModelScope.launch {
            runWithFilterData { filterData ->
                openFiltersList(filterData)
            }
        }
    }

    private fun openSort() {
        viewModelScope.launch {
            runWithFilterData { filterData ->
                openFiltersList(filterData)
            }
        }
    }

    // Suspends until the filters are loaded. Failures and exceptions from the block are dropped.
    private suspend fun runWithFilterData(block: (FilterData.Inspiration) -> Unit) {
        val promotionFiltersResult = promotionFilters.firstAsResult()
        val filterValuesAndSortResult = filterValuesAndSortState.firstAsResult()
        when (val result = ResponseResultCombiner.combine(promotionFiltersResult, filterValuesAndSortResult)) {
            is ResponseResult.Failure -> Unit
            is ResponseResult.Success -> try {
                val (filters, filterValuesAndSort) = result.value
                block(createInspirationFilterData(filters, filterValuesAndSort))
            } catch (e: Exception) {
                // a failing action is dropped
            }
        }.exhaustive
    }

    private fun setupFlow() {
        viewModelScope.launch {
            Flows.combine5(
                inspirationUrlState.filterNotNull(),
                searchQueryState,
                products,
                promotionFilters,
                filterValuesAndSortState,
            ) { inspirationUrl, query, loadedProducts, filters, filterValuesAndSort ->
                processingState.value = true
                // Recomputes whenever the URL, query, products, filters or selections change. The
                // list stays empty while processingState is true.
                val availabilityFilterSelected = filters.any { filter ->
                    filter.type == "availability" &&
                        filterValuesAndSort.filterValues.checkedValues[filter.id].orEmpty().isNotEmpty()
                }
                // With the availability filter selected, the whole inspiration's availability is
                // fetched on each recomputation. Otherwise the states cached from window requests
                // are used.
                val availabilityStates = if (availabilityFilterSelected) {
                    (getAvailability(inspirationUrl) as? ResponseResult.Success)?.value.orEmpty()
                } else {
                    availabilityState.value
                }
                // Runs for each recomputation, after which processingState stays true until
                // collect.
                delay(processedProductsDelayTime)
                // Sorting comes first; the later filters keep the sorted order.
                loadedProducts.orEmpty()
                    .sortProducts(filterValuesAndSort.sort)
                    .filterByAvailability(availabilityStates, availabilityFilterSelected)
                    .buildPromotionPredicates(filters, filterValuesAndSort.filterValues, query.text)
            }
                .catch { errorReporter.report(it) }
                .collect { processedProducts ->
                    processedProductsState.value = processedProducts.toOptional()
                    processingState.value = false
                    // Each new processed list restarts the availability requests against it.
                    setupAvailabilityRequests()
                }
        }
    }

    private fun setupAvailabilityRequests() {
        this.availabilityJob?.cancel()
        availabilityJob = viewModelScope.launch {
            // The items value is ignored here and only retriggers the request when the shown list
            // changes. Equal windows over the same processed list are not fetched twice.
            Flows.combine3(
                items,
                visibleRanges.distinctUntilChanged(),
                inspirationUrlState.filterNotNull(),
            ) { _, range, inspirationUrl ->
                range to inspirationUrl
            }
                .filter { (range, _) -> range.last >= range.first }
                .map { (range, inspirationUrl) ->
                    // requests availability for the visible items plus a margin around them
                    val extension = ((range.last - range.first + 1) * AVAILABILITY_RANGE_EXTENSION_FACTOR).toInt()
                    // For a visible range of 10..29 (20 items), the extension is 5, so the request
                    // covers 5 until min(size, 35, 55). With 100 products that is indices 5..34.
                    processedProductsState.value.toNullable()?.let { processedProducts ->
                        val rangeStart = (range.first - extension).coerceAtLeast(0)
                        val rangeEnd = minOf(
                            processedProducts.size,
                            range.last + 1 + extension,
                            rangeStart + AVAILABILITY_REQUEST_MAX_SIZE,
                        )
                        inspirationUrl to AvailabilityForProductsRange(processedProducts, rangeStart, rangeEnd)
                    }.toOptional()
                }
                .filterSome()
                .filter { (_, productsRange) -> productsRange.rangeEnd > productsRange.rangeStart }
                .distinctUntilChanged()
                .map { (inspirationUrl, productsRange) -> getAvailability(inspirationUrl, productsRange) }
                .collect { result ->
                    if (result is ResponseResult.Success) {
                        availabilityState.value = result.value
                    }
                }
        }
    }

    private fun setupFilterAndSortUpdates() {
        viewModelScope.launch {
            Flows.pairs(promotionFilters.distinctUntilChanged(), filterValuesAndSortState).collect { (filters, filterValuesAndSort) ->
                filtersInteractor.updateFilterData(createInspirationFilterData(filters, filterValuesAndSort))
            }
        }
    }

    private fun setupFilterDataUpdates() {
        viewModelScope.launch {
            // The cast throws if the interactor emits another kind of filter data.
            filtersInteractor.filterData.filterSome()
                .map { it as FilterData.Inspiration }
                .collect { updateInspirationFilter(it) }
        }
    }

    private fun setupFiltersInteractorCommandUpdates() {
        viewModelScope.launch {
            filtersInteractor.commands.collect { command ->
                when (command) {
                    InspirationFiltersInteractor.Command.OpenFilters -> openFilters()
                    InspirationFiltersInteractor.Command.OpenSort -> openSort()
                }
            }
        }
    }

    private fun setupNoResultsUpdates() {
        viewModelScope.launch {
            Flows.combine3(
                processedProductsState,
                filtersInteractor.hasActiveFilters,
                searchQueryState,
            ) { processedProducts, hasActiveFilters, query ->
                if (processedProducts.toNullable()?.isEmpty() == true && (hasActiveFilters || query.text.isNotEmpty())) {
                    analyticsEvents.trackNoResults(query.text)
                }
            }.collect()
        }
    }

    private fun updateInspirationFilter(filterData: FilterData.Inspiration) {
        val value = filterValuesAndSortState.value
        // Writes only when the values or sort differ.
        if (filterData.filterValues != value.filterValues || filterData.sort != value.sort) {
            filterValuesAndSortState.value = FilterValuesAndSort(filterData.filterValues, filterData.sort)
        }
    }

    private fun createInspirationFilterData(promotionFilters: List<PromotionFilter>, filterValuesAndSort: FilterValuesAndSort): FilterData.Inspiration {
        return FilterData.Inspiration(
            filterValuesAndSort.filterValues,
            defaultFilterValues,
            filterValuesAndSort.sort,
            defaultSortValue,
            availableSorts,
            promotionFilters
        )
    }

    private fun List<PromotionProduct>.buildPromotionPredicates(
        promotionFilters: List<PromotionFilter>,
        filterValues: InspirationFilterValues,
        query: String
    ): List<PromotionProduct> {
        val list = mutableListOf<Optional<(PromotionProduct) -> Boolean>>()
        list.addAll(promotionFilters.map { filter ->
            val isSelectFilter = filter is PromotionFilter.SelectFilter
            val predicate: Optional<(PromotionProduct) -> Boolean> = if (isSelectFilter && filter.type == "availability") {
                // availability is filtered separately
                None
            } else if (isSelectFilter) {
                val selectedValues = filterValues.checkedValues[filter.id] ?: emptyList()
                if (selectedValues.isNotEmpty()) {
                    // A product matches when any of its values for this filter id is selected.
                    // Products without values for the id are excluded.
                    Some { product -> product.filterValues[filter.id]?.any { it in selectedValues } == true }
                } else {
                    None
                }
            } else if (filter is PromotionFilter.RangeFilter && filter.type == PRICE_FILTER_TYPE) {
                val range = filterValues.ranges[filter.id]
                val from = range?.first
                val to = range?.second
                // Both bounds are inclusive and either may be missing. from = 100, to = null keeps
                // prices of 100 and above.
                if (range != null && (from != null || to != null)) {
                    Some { product ->
                        val price = product.price.toFloat()
                        (from == null || price >= from) && (to == null || price <= to)
                    }
                } else {
                    None
                }
            } else {
                // Filters of other kinds are reported and impose no condition.
                errorReporter.report(UnknownError("Unknown filter: $filter"))
                None
            }
            predicate
        })
        // Always added; an empty query matches every name.
        list.add(Some { product -> product.name.contains(query, ignoreCase = true) })

        // All predicates must hold: each one narrows the previous result.
        return list.filterIsInstance<Some<*>>()
            .map { it.value as (PromotionProduct) -> Boolean }
            .fold(this) { products, predicate ->
                products.filter(predicate)
            }
    }

    private fun List<PromotionProduct>.filterByAvailability(
        availabilityStates: Map<String, AvailabilityState>,
        availabilityFilterSelected: Boolean
    ): List<PromotionProduct> {
        val predicate = (if (availabilityFilterSelected) {
            // Only products known to be unavailable are removed; unknown states are kept.
            Some<(PromotionProduct) -> Boolean> { product -> availabilityStates[product.id]?.isAvailable != false }
        } else {
            None
        }).toNullable()
        return if (predicate != null) filter(predicate) else this
    }

    private suspend fun filterOutNonAvailableFilterValues() {
        val filters = promotionFilters.first()
        // drops selections of filters that the inspiration does not offer
        filterValuesAndSortState.update { current ->
            val values = current.filterValues
            // Only selections whose key is an offered filter id survive.
            val checkedValues = current.filterValues.checkedValues.filter { entry ->
                filters.any { it.id == entry.key }
            }
            val ranges = current.filterValues.ranges.filter { entry ->
                filters.any { it.id == entry.key }
            }
            // checkedValues and ranges are passed positionally to copy.
            current.copy(filterValues = values.copy(checkedValues, ranges))
        }
    }

    internal suspend fun getAvailability(
        inspirationUrl: String,
        availabilityForProductsRange: AvailabilityForProductsRange? = null
    ): ResponseResult<Map<String, AvailabilityState>> {
        // Without a range, availability is requested for the whole inspiration.
        val response: ResponseResult<Map<String, AvailabilityState>> = if (availabilityForProductsRange == null) {
            promoApiRepository.getAvailability(inspirationUrl)
        } else {
            Timber.a(
                "getting availability in range: " + availabilityForProductsRange.rangeStart +
                    " to " + availabilityForProductsRange.rangeEnd
            )
            val productIds = availabilityForProductsRange.getProductIdsInRange()
            // An empty window sends no request.
            if (productIds.isEmpty()) {
                ResponseResult.Success(emptyMap())
            } else {
                promoApiRepository.getAvailability(inspirationUrl, productIds)
            }
        }
        val merged: ResponseResult<Map<String, AvailabilityState>> = when (response) {
            is ResponseResult.Failure -> ResponseResult.Failure(response.error)
            is ResponseResult.Success -> {
                val result: ResponseResult<Map<String, AvailabilityState>> = try {
                    val newStates = response.value
                    // New states overwrite cached ones per product id; ids not in the response
                    // keep their cached state.
                    val states = availabilityState.first().toMutableMap()
                    states.putAll(newStates)
                    ResponseResult.Success(states.toMap())
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Rethrows cancellation so it is not reported as an availability error.
                if (result is ResponseResult.Failure && result.error is CancellationException) {
                    throw result.error
                }
                result
            }
        }
        // A failed request is reported and turned into an empty success, so callers then receive
        // an empty map.
        return when (merged) {
            is ResponseResult.Failure -> try {
                errorReporter.report(merged.error)
                ResponseResult.Success(emptyMap())
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
            is ResponseResult.Success -> ResponseResult.Success(merged.value)
        }
    }

    private fun AvailabilityForProductsRange.getProductIdsInRange(): List<String> {
        // rangeEnd is exclusive: start 5 and end 35 give 30 ids. drop and take tolerate bounds
        // past the list end.
        return processedProducts.drop(rangeStart).take(rangeEnd - rangeStart).map {
            it.id
        }
    }

    private fun List<PromotionProduct>.sortProducts(sort: SortEnum): List<PromotionProduct> {
        return when (sort) {
            // sortedBy and sortedByDescending are stable, so ties keep their server order.
            SortEnum.POPULARITY_DESC -> sortedByDescending { product ->
                product.ratingCount
            }
            // Accuracy sorts keep the order received from the server.
            SortEnum.ACCURACY_DESC, SortEnum.ACCURACY_B_DESC -> this
            SortEnum.PRICE_ASC -> sortedBy { product ->
                product.price
            }
            SortEnum.PRICE_DESC -> sortedByDescending { product ->
                product.price
            }
            SortEnum.RATING_DESC -> sortedByDescending { product ->
                product.rating
            }
        }
    }

    private fun updateCountdownTimer() {
        // The start instant is read before the end-date check, so the delay is measured from this
        // call.
        val timerStart = timerStartInstantProvider()
        val endDate = inspirationEndDate ?: return
        countdownJob?.cancel()
        // A negative duration makes delay return at once, so a date already passed triggers
        // retryLoadingIfNeeded immediately. Cancelling first keeps a single countdown running.
        countdownJob = viewModelScope.launch(defaultDispatcher) {
            // reloads once the countdown has run out
            delay(Duration.between(timerStart, endDate).toMillis())
            retryLoadingIfNeeded()
        }
    }

    private fun createAvailabilityText(
        promotionProductVisibilities: PromotionProductVisibilities,
        availabilityState: AvailabilityState
    ): DeferrableString? {
        var text: DeferrableString? = null
        val left = availabilityState.leftCount
        // Nothing is shown for an unavailable product when sold count is shown and none were sold.
        // The same holds when quantity left is shown and none is left or unknown.
        if ((!availabilityState.isAvailable && promotionProductVisibilities.showSoldCount && availabilityState.soldCount == 0) ||
            (!availabilityState.isAvailable && promotionProductVisibilities.showQuantityLeft && (left == null || left <= 0))
        ) {
            return null
        }
        // With 3 left and 7 sold, the arguments are 3 and 10.
        if (promotionProductVisibilities.showQuantityLeft && left != null && promotionProductVisibilities.showSoldCount) {
            text = ResourceDeferrableString(
                R.string.product_quantity_left_out_of,
                intArg(left),
                intArg(left + availabilityState.soldCount)
            )
        } else if (promotionProductVisibilities.showQuantityLeft && left != null) {
            text = PluralResourceDeferrableString(R.plurals.product_quantity_left, left, intArg(left))
        } else if (promotionProductVisibilities.showSoldCount && availabilityState.soldCount > 0) {
            // The sold count is shown only when above zero.
            text = PluralResourceDeferrableString(
                R.plurals.product_quantity_sold,
                availabilityState.soldCount,
                intArg(availabilityState.soldCount)
            )
        }
        return text
    }

    private fun PromotionProduct.toProductTileModel(
        promotionProductVisibilities: PromotionProductVisibilities,
        availabilityState: AvailabilityState?,
        isAvailable: Boolean
    ): ProductTileModel {
        // ProductData carries only the id, name, price (for both price fields) and availability;
        // the rest is empty.
        val priceValue = price.toDouble()
        val priceText = PriceFormatter.format(priceValue)
        // the code price is shown only for promotions that need a code
        val priceWithCodeValue = if (promotionType == PromotionProductPromotionType.WithCode) priceWithCode?.toDouble() else null
        val priceWithCodeText = priceWithCodeValue?.let { PriceFormatter.format(it) }
        val oldPriceText = oldPrice?.toDouble()?.let { PriceFormatter.format(it) }
        val shortDescriptionText = shortDescription
            ?.takeIf { promotionProductVisibilities.showShortDescription }
            ?.let { plainString(it) }
        val featureTexts = (features.takeIf { promotionProductVisibilities.showFeatures } ?: emptyList())
            .map { it.name + ": " + it.value }
        val availabilityText = availabilityState?.let { createAvailabilityText(promotionProductVisibilities, it) }
        val productData = ProductsViewModel.ProductData(
            id,
            CategoryHeader(null, null, null, null, null, null),
            name,
            null,
            priceValue,
            priceValue,
            isAvailable,
            emptyList(),
            false,
            null,
            null,
            emptyList(),
            null,
        )
        return ProductTileModel(
            id,
            imageUrl?.toString(),
            shortDescriptionText,
            emptyMap(),
            name,
            if (promotionProductVisibilities.showRating) rating.toDouble() else null,
            if (promotionProductVisibilities.showRating) ratingCount else null,
            featureTexts,
            availabilityText,
            priceText,
            priceWithCodeText,
            oldPriceText,
            null,
            isDisabled = !isAvailable,
            isAvailable = isAvailable,
            productData = productData,
        )
    }

    private data class LoadedInspiration(
        val products: List<PromotionProduct>,
        val inspirationUrl: String,
        val filters: List<PromotionFilter>,
        val startDate: Instant,
        val adjustedStartDate: Instant,
        val endDate: Instant?,
        val adjustedEndDate: Instant?,
        val showEndCountdown: Boolean,
        val showStartCountdown: Boolean,
        val headline: String,
        val subheadline: String?,
        val displayName: String?,
        val description: String,
        val bannerUrls: List<String>,
        val shareUrl: String?,
        val visibilities: PromotionProductVisibilities?,
    )

    // The product window [rangeStart, rangeEnd) over one processed list.
    internal data class AvailabilityForProductsRange(
        val processedProducts: List<PromotionProduct>,
        val rangeStart: Int,
        val rangeEnd: Int
    )

    internal data class FilterValuesAndSort(
        val filterValues: InspirationFilterValues,
        val sort: SortEnum
    )

    // first and last are inclusive indices of visible items.
    data class ItemRangeChange(
        val first: Int,
        val last: Int,
        val scrollingDown: Boolean
    )

    private class InspirationRedirectException(val fallbackInspirationUri: URI) : Exception()

    companion object {
        /**
         * Placeholder key for a deep-linked price range until the price filter id is known.
         */
        const val DEEP_LINK_PRICE_RANGE_KEY: Int = -1
        private const val PRICE_FILTER_TYPE: String = "price"
        private const val DEFAULT_TEMPLATE: String = "default"
        /**
         * Upper bound on product ids per availability request.
         */
        private const val AVAILABILITY_REQUEST_MAX_SIZE: Int = 50
        /**
         * Share of the visible item count added on each side of the window.
         */
        private const val AVAILABILITY_RANGE_EXTENSION_FACTOR: Double = 0.25
    }
}
