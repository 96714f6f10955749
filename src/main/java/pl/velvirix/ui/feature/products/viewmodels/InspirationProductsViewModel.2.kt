/*
 * Shows the product list of one promotion page, identified by its URL id. loadInspiration fetches
 * a server time offset and the page data together, then fills private state flows with the
 * products, filters, display settings, header and share link. setupFlow joins the products with
 * the filter selections, sort and typed query, then publishes the sorted and filtered list to
 * processedProductsState. items turns that list into tiles, skeleton rows or an empty message.
 * Scroll reports drive availability requests for a window of products. Filter selections pass both
 * ways through InspirationFiltersInteractor, and a countdown job reloads the page or shows an
 * ended dialog once a start or end date passes.
 */
package pl.velvirix.ui.feature.products.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.delivery.DateFormats
import filtermapping.toFilterListFeature
import java.net.URI
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResultCombiner
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import app.promotion.PromotionProductAvailabilityState
import app.promotion.PromotionProduct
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
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.products.InspirationFilterValues
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor
import pl.velvirix.ui.feature.products.viewmodels.interactor.InspirationFiltersInteractor
import app.display.PriceFormatter
import featureconfig.FeatureConfig
import timber.log.Timber

/**
 * The countdown measures from timerStartInstantProvider, while the date checks made during a load
 * use nowProvider, so each clock can be supplied separately. processedProductsDelayTime is passed
 * to delay, so it is a pause in milliseconds before each recomputation of the list.
 * initialFilterValues and initialSortValue seed the selection, and the default values are only
 * passed on inside FilterData.
 */
class InspirationProductsViewModel(
    private val inspirationUrlId: String,
    private val inspirationUri: URI,
    initialFilterValues: InspirationFilterValues,
    private val defaultFilterValues: InspirationFilterValues,
    initialSortValue: SortEnum,
    private val defaultSortValue: SortEnum,
    private val promoApiRepository: PromoApiRepository,
    analyticsEvents: AnalyticsEvents,
    comparatorRepository: ComparatorRepository,
    basketManager: BasketManager,
    globalParametersRepository: GlobalParametersRepository,
    screenHeight: Int,
    skeletonHeight: Int,
    private val timerStartInstantProvider: () -> Instant = { Instant.now() },
    shoppingListsRepository: ShoppingListsRepository,
    sessionManager: SessionManager,
    private val nowProvider: Clock,
    private val processedProductsDelayTime: Long,
    private val availableSorts: List<SortEnum>,
    private val filtersInteractor: InspirationFiltersInteractor,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    viewItemListEventsHandler: ViewItemListEventsHandler,
    productsViewType: ProductsViewType,
    currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler,
    remoteConfigManager: FeatureConfig,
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
), ProductsViewModel.Filterable
{
    // Starts as None, so promotionFilters emits nothing until a load succeeds. Any code awaiting
    // promotionFilters.first() suspends until then.
    private val promotionFilterState: MutableStateFlow<Optional<List<PromotionFilter>>> = MutableStateFlow(None)

    private val promotionFilters = promotionFilterState.mapNotNull { it.toNullable() }

    // Holds the selected filter values and sort together, starting from the constructor's initial
    // values. Setting the availability filter, feedback from the interactor and the cleanup after
    // each load all replace it through update or assignment.
    private val filterValuesAndSortState: MutableStateFlow<FilterValuesAndSort> = MutableStateFlow(
        FilterValuesAndSort(initialFilterValues, initialSortValue)
    )

    // None means no list has been processed yet, and items renders skeletons for it. Some of an
    // empty list renders the empty message instead.
    private val processedProductsState: MutableStateFlow<Optional<List<PromotionProduct>>> = MutableStateFlow(None)

    // Set to true when setupFlow starts computing a list and back to false once the list is
    // stored. While it is true, items emits an empty list.
    private val processingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Stays null until a load succeeds. A null header keeps search inactive, makes
    // retryLoadingIfNeeded do nothing and yields HeaderState.None.
    private val headerState: MutableStateFlow<ProductsUiState.HeaderState.Inspiration.Details?> = MutableStateFlow(null)

    // Passed as the notice next to the header details. Each successful load resets it to null
    // before the header is rebuilt.
    private val headerNoticeState: MutableStateFlow<ProductsUiState.HeaderState.Inspiration.TimeLeft?> = MutableStateFlow(null)

    // Holds the latest first and last visible indexes. mapNotNull on the next line drops the
    // initial None, so availability requests wait for the first scroll report.
    private val visibleRangeState: MutableStateFlow<Optional<ItemRangeChange>> = MutableStateFlow(None)

    private val visibleRanges = visibleRangeState.mapNotNull { it.toNullable() }

    // Assigned in loadInspiration before the result is built. onAddToCalendarClick reads it, so
    // that call needs a load that got this far, since reading an unset lateinit throws.
    private lateinit var inspirationStartDate: Instant

    private lateinit var inspirationName: String

    // Emits None while no details exist. Once details exist, it wraps them together with the
    // current notice, which may be null.
    override val headerUiState: Flow<ProductsUiState.HeaderState> = Flows.combineLatest(headerState, headerNoticeState) { header, notice ->
        header?.let { ProductsUiState.HeaderState.Inspiration(it, notice) } ?: ProductsUiState.HeaderState.None
    }

    // The leading empty list lets the chips row render before the interactor emits anything.
    override val filterChips = filtersInteractor.chips().onStart { emit(emptyList()) }

    private val productsState: MutableStateFlow<Optional<List<PromotionProduct>>> = MutableStateFlow(None)

    // Emits null before the first load. setupFlow treats null as an empty list through orEmpty.
    private val products = productsState.map { it.toNullable() }

    private val visibilitiesState: MutableStateFlow<Optional<PromotionProductVisibilities>> = MutableStateFlow(None)

    // Emits null until a load brings display settings. items shows nothing while this is null.
    private val visibilities = visibilitiesState.map { it.toNullable() }

    // Availability keyed by product id. getAvailability merges each response into this map, so ids
    // outside the latest window keep their last known state.
    private val availabilityState: MutableStateFlow<Map<String, PromotionProductAvailabilityState>> = MutableStateFlow(emptyMap())

    // Text of the search field. It filters products by name in setupFlow and selects the search
    // bar state in the toolbar.
    private val searchQueryState: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())

    // Emits null until a list has been processed, then the size of the filtered list.
    override val productsCount = processedProductsState.map { it.toNullable()?.size }

    // Example: with a processed list of three products, settings loaded, no processing running and
    // a header that is not pre-start, this emits ProductsCountItem(3) followed by three tiles.
    override val items: Flow<List<Any>> = Flows.combineLatest(
        processedProductsState,
        visibilities,
        availabilityState,
        processingState,
        headerState,
        flowOf(skeletonItems),
    ) { processedProducts, productVisibilities, availabilityStates, isProcessing, header, defaultItems ->
        // nothing is listed while processing, before the inspiration starts or without visibility settings
        if (!isProcessing && (header == null || !header.isPreInspiration) && productVisibilities != null) {
            // Because flowOf(skeletonItems) supplies defaultItems, the result starts as skeletons
            // unless a branch below replaces it.
            var result: List<Any> = defaultItems
            // The empty message is shown once a processed list exists and is empty.
            if (processedProducts is Some && processedProducts.value.isEmpty()) {
                result = listOf(CenteredTextItem(ResourceDeferrableString(R.string.promo_empty_products)))
            } else if (processedProducts is Some) {
                val tiles = processedProducts.value.map { product ->
                    val state = availabilityStates[product.id]
                    // A product counts as available when its state is unknown, when the state says
                    // it is available, or when the sold overlay is hidden. For example, a sold-out
                    // product stays clickable when showSoldOverlay is false.
                    val isAvailable = state == null || state.isAvailable || !productVisibilities.showSoldOverlay
                    product.toProductTileModel(productVisibilities, availabilityStates[product.id], isAvailable)
                }
                if (tiles.isNotEmpty()) {
                    result = listOf(ProductsCountItem(tiles.size)) + tiles
                }
            } else {
                // No processed list yet, so placeholders fill the screen.
                result = skeletonItems
            }
            result
        } else {
            emptyList()
        }
    }

    // Always true here. It is passed as showSearchAction in the toolbar state.
    val isSearchSupported: Boolean = true

    // Set to the loaded display name, or to an empty string when there is none. It is the toolbar
    // title and is exposed both as searchTextFlow and as sort.
    private val searchTextState: MutableStateFlow<String> = MutableStateFlow("")

    val searchTextFlow = searchTextState

    // The URL returned with the page data. It stays null until a load succeeds, and both setupFlow
    // and the availability requests wait on filterNotNull before doing anything.
    private val inspirationUrlState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val filtersExpandedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val searchFocusedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Example: with the header loaded, filters collapsed, the field unfocused and the query "tea",
    // search is active. Expanding the filters turns it off whatever the focus or text.
    val isSearchActive = Flows.combineLatest(
        headerState,
        filtersExpandedState,
        searchFocusedState,
        searchQueryState,
    ) { header, filtersExpanded, searchFocused, query ->
        header != null && !filtersExpanded && (searchFocused || query.text.isNotEmpty())
    }

    // The initial false gives the UI a value before the header loads. It is true only while a
    // loaded header is marked as pre-start.
    val isUpcoming = headerState.map { it?.isPreInspiration == true }.onStart { emit(false) }

    // The display name is the title; the search field replaces it while search is active.
    override val sort: Flow<String> = searchTextState

    // Combines the title, whether search is active and the current field value into the toolbar
    // state. Active search carries the whole TextFieldValue, so the cursor and selection survive.
    override val queryEvents: Flow<ProductsUiState.ToolbarState> =
        Flows.combineLatest(searchTextState, isSearchActive, searchQueryState) { title, searchActive, query ->
            ProductsUiState.ToolbarState.Inspiration(
                bottomDividerVisible = false,
                title = title,
                state = if (searchActive) ProductsUiState.ToolbarState.Inspiration.SearchBarState.Search(query) else ProductsUiState.ToolbarState.Inspiration.SearchBarState.Default,
                showSearchAction = isSearchSupported,
            )
        }

    // The inspiration's own address is what is shared.
    private var shareUrlValue: String? = null

    // Null until a load succeeds. After that it is the string form of inspirationUri.
    override val shareLink: String?
        get() = shareUrlValue

    // The one pending countdown. updateCountdownTimer cancels it before starting a new one, so
    // only the latest target date fires.
    private var countdownJob: Job? = null

    // Holds the adjusted end date when counting down to the end, or the adjusted start date when
    // counting down to the start. The two cases never both apply in one load, because one needs
    // now after the adjusted start and the other needs now before it.
    private var inspirationEndDate: Instant? = null

    // Replaced each time setupAvailabilityRequests runs. The previous collection is cancelled
    // first, so only one runs at a time.
    private var availabilityJob: Job? = null

    // loadInspiration is launched before the pipelines are set up. Since the values it fills are
    // StateFlows, collectors started afterwards still receive the latest values.
    init {
        launchUiStateFlow()
        loadInspiration()
        setupFlow()
        setupAvailabilityRequests()
        setupFiltersInteractorCommandUpdates()
        setupFilterDataUpdates()
        setupFilterAndSortUpdates()
        setupNoResultsUpdates()
    }

    // The base class reacts to the ScreenStart action.
    fun onScreenStart() {
        actionState.update {
            ProductsViewModel.Action.ScreenStart
        }
    }

    // Cancels the interactor's work when the screen stops. onCleared does the same on teardown.
    fun onScreenStop() {
        filtersInteractor.cancel()
    }

    // Clears the query and collapses the filters, so search is inactive after returning:
    // isSearchActive needs focus or text with filters collapsed.
    fun onScreenResume() {
        searchQueryState.value = TextFieldValue()
        filtersExpandedState.update {
            false
        }
    }

    fun openSortOrFilters(allowOpenOrderBy: Boolean) {
        // Pops this screen; unless the promotions are below it, home opens then.
        emitCommand(NavigationCommand.BackPressed)
        if (allowOpenOrderBy) {
            emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Home))
        }
    }

    // Reloads all page data. Each run counts toward loadingCounter for its duration.
    override fun onRefresh() {
        loadInspiration()
    }

    // Reloads the page data the same way as a refresh.
    fun onFilterOpened() {
        loadInspiration()
    }

    // Restarts the countdown from a fresh timer start, so the remaining delay accounts for time
    // spent away. It also logs a view event with the URL id.
    override fun onResume() {
        super.onResume()
        updateCountdownTimer()
        analyticsEvents.logPromoView(inspirationUrlId)
    }

    // The incoming string is forwarded to the interactor as a sort option.
    override fun onSearchQueryChanged(sortOption: String) {
        filtersInteractor.selectSortOption(sortOption)
    }

    // The interactor's resulting FilterData comes back through setupFilterDataUpdates.
    override fun onFeatureRangeChanged(filterListFeature: FilterListFeature, checkedValueTags: List<FilterValue.FilterValueTag>, range: FeatureRange?) {
        filtersInteractor.applyFeatureFilter(filterListFeature, checkedValueTags, range)
    }

    // Marking the filters as expanded hides search, and the FiltersOpened action goes to the base
    // class.
    fun onAttach() {
        filtersExpandedState.update {
            true
        }
        actionState.update {
            ProductsViewModel.Action.FiltersOpened
        }
    }

    override fun onFilterItemSelected(item: FilterChipsItem) {
        filtersInteractor.onFilterItemClick(item)
    }

    override fun closeFilterSheet(item: FilterChipsItem) {
        filtersInteractor.onChipClick(item)
    }

    // check throws IllegalStateException for any other FilterData subtype, so only Inspiration
    // data reaches the state.
    override fun onFilterChanged(filterData: FilterData) {
        check(filterData is FilterData.Inspiration)
        updateInspirationFilter(filterData)
    }

    // The scroll direction is read from isScrollingDown at the moment of the call and stored with
    // the range.
    fun onScrollPositionChanged(first: Int, last: Int) {
        visibleRangeState.update {
            ItemRangeChange(first, last, isScrollingDown.value).toOptional()
        }
    }

    override suspend fun getEventLocation(): EventLocation {
        return EventLocation.Inspiration
    }

    override fun onQueryChanged(query: String) {
        searchQueryState.value = TextFieldValue(query)
    }

    // Both values come from a completed load. The start date passed is the raw one, not the
    // offset-adjusted one, as epoch milliseconds.
    override fun onAddToCalendarClick() {
        actionState.update {
            ProductsViewModel.Action.AddToCalendar(inspirationName, inspirationStartDate.toEpochMilli())
        }
    }

    /**
     * Selects every value of the inspiration's availability filter, or clears it.
     */
    fun setAvailabilityFilterSelected(selected: Boolean) {
        // Waits for the filters to load, then returns silently if there is no select filter of
        // type "availability". Example: for filter id 7 with values a and b, true stores 7 -> [a,
        // b] and false removes key 7. Removing the key first means a partial selection is always
        // replaced by the full one.
        viewModelScope.launch {
            val availabilityFilter = promotionFilters.first()
                .firstOrNull { it.type == "availability" } as? PromotionFilter.SelectFilter ?: return@launch
            filterValuesAndSortState.update { current ->
                val checked = current.filterValues.selectFilterCheckedValues - availabilityFilter.id
                current.copy(
                    filterValues = current.filterValues.copy(
                        selectFilterCheckedValues = if (selected) checked + (availabilityFilter.id to availabilityFilter.values.map { it.id }) else checked
                    )
                )
            }
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        searchFocusedState.update {
            focused
        }
    }

    // Expects the header to be loaded. A missing footer opens an empty HTML page.
    fun openInspirationDetails() {
        val header = headerState.value!!
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.Web(
                    WebModelInitParams.HtmlContent(inspirationDetailsPageTitleString, header.footerHtml ?: "")
                )
            )
        )
    }

    // Cancels the countdown and availability jobs and the interactor before the base class clears
    // its own state.
    override fun onCleared() {
        countdownJob?.cancel()
        countdownJob = null
        availabilityJob?.cancel()
        availabilityJob = null
        filtersInteractor.cancel()
        super.onCleared()
    }

    private fun loadInspiration() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // A failure always replaces the product list with an empty one. A redirect pops this
            // screen and opens the inspiration URI as a web page. Any other error is reported and
            // shown as an error state whose retry calls loadInspiration again.
            fun onLoadingFailed(error: Throwable) {
                productsState.value = emptyList<PromotionProduct>().toOptional()
                if (error is InspirationRedirectException) {
                    emitCommand(NavigationCommand.BackPressed)
                    emitCommand(
                        NavigationCommand.Destination(
                            NavigationRoute.Web(WebModelInitParams.Url(error.fallbackInspirationUri.toString()))
                        )
                    )
                } else {
                    errorReporter.handleError(error)
                    uiState.update {
                        error.toErrorState(onRetry = { loadInspiration() })
                    }
                }
            }

            // Issues both requests. On success the result is destructured into the time offset and
            // the page data; on failure its exception is carried forward.
            val combined = ResponseResultCombiner.combine(
                promoApiRepository.fetchTimeDelta(),
                promoApiRepository.fetchUrlData(inspirationUrlId),
            )
            var result: ResponseResult<LoadedInspiration> = when (combined) {
                is ResponseResult.Failure -> ResponseResult.Failure(combined.exception)
                is ResponseResult.Success -> {
                    // Exceptions thrown while mapping, including the redirect, become a Failure.
                    // The cancellation check below rethrows CancellationException, so coroutine
                    // cancellation propagates instead of being shown as an error.
                    val mapped: ResponseResult<LoadedInspiration> = try {
                        // The redirect applies only when both template and realTemplate differ
                        // from the default.
                        val (timeOffset, inspiration) = combined.value
                        // inspirations with custom templates are shown as a web page instead
                        if (inspiration.template != DEFAULT_TEMPLATE && inspiration.realTemplate != DEFAULT_TEMPLATE) {
                            // Example: template "promo" with realTemplate "promo" redirects.
                            // Template "promo" with realTemplate "default" is shown in this list.
                            throw InspirationRedirectException(inspirationUri)
                        }
                        // These are assigned before the rest of the result is built, so they keep
                        // their values even if a later step fails.
                        inspirationName = inspiration.name
                        inspirationStartDate = inspiration.dateStart
                        // The adjusted dates are shifted by the offset from fetchTimeDelta. An
                        // offset of 2000 moves each instant 2 s earlier. Countdowns and "now"
                        // checks use the adjusted dates, while the header text uses the raw end
                        // date.
                        ResponseResult.Success(
                            LoadedInspiration(
                                inspiration.products,
                                inspiration.url,
                                inspiration.filters.map { PromotionFilter.fromPromoApiFilter(it) },
                                inspiration.dateStart,
                                inspiration.dateStart.minusMillis(timeOffset),
                                inspiration.dateStop,
                                inspiration.dateStop?.minusMillis(timeOffset),
                                inspiration.showStopTimer,
                                inspiration.showStartTimer,
                                inspiration.headerTitle,
                                inspiration.headerSubtitle,
                                inspiration.name,
                                inspiration.footerHtml,
                                inspiration.headerBannerUrl,
                                inspiration.promotionSteps,
                                inspirationUri.toString(),
                                inspiration.promotionProductVisibilities,
                            )
                        )
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                    if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
                        throw mapped.exception
                    }
                    mapped
                }
            }

            // promotionFilterState is set before the price range and cleanup steps because both
            // await promotionFilters.first(). Any exception here turns the result into a Failure,
            // which the branch below handles.
            if (result is ResponseResult.Success) {
                try {
                    val loaded = result.value
                    inspirationUrlState.value = loaded.inspirationUrl
                    searchTextState.value = loaded.displayName ?: ""
                    productsState.value = loaded.products.toOptional()
                    // A null settings object leaves the previous value in place.
                    loaded.visibilities?.let {
                        visibilitiesState.value = it.toOptional()
                    }
                    promotionFilterState.value = loaded.filters.toOptional()
                    shareUrlValue = loaded.shareUrl
                    handleInitialPriceRangeFilterIfNecessary()
                    filterOutNonAvailableFilterValues()
                } catch (e: Exception) {
                    result = ResponseResult.Failure(e)
                }
            }

            // If the failure handler itself throws, it is called once more with the exception it
            // threw.
            when (val finalResult = result) {
                is ResponseResult.Failure -> try {
                    onLoadingFailed(finalResult.exception)
                } catch (e: Exception) {
                    onLoadingFailed(e)
                }
                is ResponseResult.Success -> try {
                    val loaded = finalResult.value
                    headerNoticeState.update { null }
                    headerState.update {
                        // The header text uses the raw end date, or an empty string when there is
                        // none.
                        val endDateText = loaded.endDate?.let { DateFormats.dateTimeMinutes.format(it) } ?: ""
                        val checkDetailsText = resource(R.string.promo_check_details_primary_text, stringArg(endDateText))
                        // Example: with an adjusted start of 10:00, an adjusted end of 12:00 and
                        // now at 11:00, the end countdown is shown and the timer targets 12:00.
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
                        // Targets the adjusted start, so when the countdown expires the header is
                        // still pre-start and retryLoadingIfNeeded reloads the page.
                        val countdownToStart = if (loaded.showStartCountdown && nowProvider.now().isBefore(loaded.adjustedStartDate)) {
                            inspirationEndDate = loaded.adjustedStartDate
                            updateCountdownTimer()
                            true
                        } else {
                            false
                        }
                        ProductsUiState.HeaderState.Inspiration.Details(
                            checkDetailsText,
                            loaded.headerBannerUrl?.takeIf { it.isNotEmpty() },
                            loaded.headline ?: "",
                            loaded.subheadline ?: "",
                            loaded.description,
                            loaded.promotionSteps,
                            countdownToEnd,
                            countdownToStart,
                        )
                    }
                    // The inspiration has already ended on load. This either reloads (still before
                    // start) or shows the promotion-ended dialog.
                    if (loaded.adjustedEndDate != null && loaded.adjustedEndDate.isBefore(nowProvider.now())) {
                        retryLoadingIfNeeded()
                    } else Unit
                } catch (e: Exception) {
                    onLoadingFailed(e)
                }
            }.exhaustive
        }
    }

    // Runs when a countdown expires or when a load finds the end date already passed. Without a
    // header it does nothing. A pre-start header means the start has come, so the page reloads.
    // Otherwise the ended dialog is requested.
    private fun retryLoadingIfNeeded() {
        val header = headerState.value ?: return
        if (header.isPreInspiration) {
            loadInspiration()
        } else {
            actionState.update {
                ProductsViewModel.Action.ShowPromotionEndedDialog
            }
        }
    }

    private fun openFiltersList(filterRoutes: FilterRoutes) {
        emitCommand(NavigationCommand.Destination(NavigationRoute.FilterDialog(filterRoutes)))
    }

    // A deep link stores its price range under DEEP_LINK_PRICE_RANGE_KEY until the price filter id
    // is known. Example: {-1: (10, 50), 3: r} with price filter id 8 becomes {3: r, 8: (10, 50)}.
    // Without a price filter, the placeholder entry is left here and removed by
    // filterOutNonAvailableFilterValues, unless some filter has id -1.
    private suspend fun handleInitialPriceRangeFilterIfNecessary() {
        val filters = promotionFilters.first()
        val value = filterValuesAndSortState.value
        if (value.filterValues.rangeFilterRanges.containsKey(DEEP_LINK_PRICE_RANGE_KEY) &&
            filters.any { it.type == PRICE_FILTER_TYPE }
        ) {
            val priceFilter = filters.first { it.type == PRICE_FILTER_TYPE }
            val ranges = value.filterValues.rangeFilterRanges
            // the deep link range is stored under a placeholder key until the price filter id is known
            filterValuesAndSortState.update { current ->
                val otherRanges = ranges.filter { it.key != DEEP_LINK_PRICE_RANGE_KEY }
                val deepLinkRange = checkNotNull(ranges[DEEP_LINK_PRICE_RANGE_KEY]) {
                    "Price range from deep link should be present"
                }
                current.copy(
                    filterValues = current.filterValues.copy(rangeFilterRanges = otherRanges + mapOf(priceFilter.id to deepLinkRange))
                )
            }
        }
    }

    // Suspends until the filters are loaded. If the data cannot be read, nothing opens.
    private fun openFilters() {
        viewModelScope.launch {
            runWithFilterData { filterData ->
                openFiltersList(FilterRoutes.FilterMain(filterData))
            }
        }
    }

    private fun openSort() {
        viewModelScope.launch {
            runWithFilterData { filterData ->
                openFiltersList(FilterRoutes.Sort(filterData))
            }
        }
    }

    // A Failure from either read skips block. Exceptions thrown by block are dropped, so an open
    // request can vanish silently.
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

    // Recomputes on each change of the URL, query, products, filters or selection. When the
    // availability filter has any checked value, availability for all products is fetched fresh;
    // otherwise the cached map is used. After the pause, the list is sorted, then products known
    // to be unavailable are dropped, then the filter predicates and the name query apply.
    private fun setupFlow() {
        viewModelScope.launch {
            Flows.combineLatest(
                inspirationUrlState.filterNotNull(),
                searchQueryState,
                products,
                promotionFilters,
                filterValuesAndSortState,
            ) { inspirationUrl, query, loadedProducts, filters, filterValuesAndSort ->
                processingState.value = true
                val availabilityFilterSelected = filters.any { filter ->
                    filter.type == "availability" &&
                        filterValuesAndSort.filterValues.selectFilterCheckedValues[filter.id].orEmpty().isNotEmpty()
                }
                val availabilityStates = if (availabilityFilterSelected) {
                    (getAvailability(inspirationUrl) as? ResponseResult.Success)?.value.orEmpty()
                } else {
                    availabilityState.value
                }
                delay(processedProductsDelayTime)
                loadedProducts.orEmpty()
                    .sortProducts(filterValuesAndSort.sort)
                    .filterByAvailability(availabilityStates, availabilityFilterSelected)
                    .buildPromotionPredicates(filters, filterValuesAndSort.filterValues, query.text)
            }
                .catch { errorReporter.handleError(it) }
                .collect { processedProducts ->
                    processedProductsState.value = processedProducts.toOptional()
                    processingState.value = false
                    // Each new list restarts the availability collection, so windows are computed
                    // against the current list.
                    setupAvailabilityRequests()
                }
        }
    }

    // Example: visible 10..29 gives 20 items and an extension of 5, so the window is 5 up to
    // min(size, 35, 55), exclusive. Visible 0..99 gives an extension of 25 and a window of 0 to
    // min(size, 125, 50), capped at AVAILABILITY_REQUEST_MAX_SIZE ids.
    private fun setupAvailabilityRequests() {
        this.availabilityJob?.cancel()
        availabilityJob = viewModelScope.launch {
            Flows.combineLatest(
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
                    processedProductsState.value.toNullable()?.let { processedProducts ->
                        val rangeStart = (range.first - extension).coerceAtLeast(0)
                        val rangeEnd = minOf(
                            processedProducts.size,
                            range.last + 1 + extension,
                            rangeStart + AVAILABILITY_REQUEST_MAX_SIZE,
                        )
                        inspirationUrl to AvailabilityForProductsRange(processedProducts, rangeStart, rangeEnd)
                    }
                }
                .filterNotNull()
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

    // Every filter or sort change is pushed to the interactor as complete FilterData. When the
    // interactor sends data back, updateInspirationFilter ignores it if nothing changed, which
    // keeps the two from feeding each other endlessly.
    private fun setupFilterAndSortUpdates() {
        viewModelScope.launch {
            Flows.combineLatest(promotionFilters.distinctUntilChanged(), filterValuesAndSortState).collect { (filters, filterValuesAndSort) ->
                filtersInteractor.applyInspirationFilter(createInspirationFilterData(filters, filterValuesAndSort))
            }
        }
    }

    // Data from the interactor is written back into the selection state only when it differs.
    private fun setupFilterDataUpdates() {
        viewModelScope.launch {
            filtersInteractor.features.filterSome()
                .map { it as FilterData.Inspiration }
                .collect { updateInspirationFilter(it) }
        }
    }

    // Maps interactor events to navigation: the main filter list, the sort list or a single
    // filter's list. Any other event is ignored.
    private fun setupFiltersInteractorCommandUpdates() {
        viewModelScope.launch {
            filtersInteractor.interactions.collect { command ->
                when (command) {
                    FiltersInteractor.FilterEvent.Filter -> openFilters()
                    FiltersInteractor.FilterEvent.Sort -> openSort()
                    is FiltersInteractor.FilterEvent.OpenFilter -> openFiltersList(FilterRoutes.FilterList(command.filterElement.toFilterListFeature()))
                    else -> Unit
                }
            }
        }
    }

    // Logs a search-results event with an empty list each time the processed list is empty while
    // filters or a query are active. collect() keeps the combination running.
    private fun setupNoResultsUpdates() {
        viewModelScope.launch {
            Flows.combineLatest(
                processedProductsState,
                filtersInteractor.hasActiveFilters,
                searchQueryState,
            ) { processedProducts, hasActiveFilters, query ->
                if (processedProducts.toNullable()?.isEmpty() == true && (hasActiveFilters || query.text.isNotEmpty())) {
                    analyticsEvents.logSearchResults(query.text, emptyList())
                }
            }.collect()
        }
    }

    // Writes only when the values or the sort differ from the current state.
    private fun updateInspirationFilter(filterData: FilterData.Inspiration) {
        val value = filterValuesAndSortState.value
        if (filterData.filterValues != value.filterValues || filterData.sortOption != value.sort) {
            filterValuesAndSortState.value = FilterValuesAndSort(filterData.filterValues, filterData.sortOption)
        }
    }

    // Bundles the current and default selection, the current and default sort, the offered sorts
    // and the loaded filters.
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

    // Each filter yields an optional predicate, and the predicates are applied one after another,
    // so different filters combine with AND while values within one select filter combine with OR.
    // Example: filter 2 with [red, blue] keeps a product carrying (2, blue) and drops one carrying
    // only (2, green). Filters with nothing selected add no predicate.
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
                val selectedValues = filterValues.selectFilterCheckedValues[filter.id] ?: emptyList()
                if (selectedValues.isNotEmpty()) {
                    Some { product -> product.filterValues.any { it.first == filter.id && it.second in selectedValues } }
                } else {
                    None
                }
            } else if (filter is PromotionFilter.RangeFilter && filter.type == PRICE_FILTER_TYPE) {
                val range = filterValues.rangeFilterRanges[filter.id]
                val from = range?.first
                val to = range?.second
                if (range != null && (from != null || to != null)) {
                    // Both bounds are inclusive and either may be open. Example: from 10 with no
                    // upper bound keeps a price of 12.5 and drops 9.99.
                    Some { product ->
                        val price = product.price.toFloat()
                        (from == null || price >= from) && (to == null || price <= to)
                    }
                } else {
                    None
                }
            } else {
                // Any other filter kind is reported and leaves the list unfiltered.
                errorReporter.handleError(UnknownError("Unknown filter: $filter"))
                None
            }
            predicate
        })
        // An empty query keeps every product, since every name contains the empty string.
        list.add(Some { product -> product.name.contains(query, ignoreCase = true) })

        return list.filterIsInstance<Some<*>>()
            .map { it.value as (PromotionProduct) -> Boolean }
            .fold(this) { products, predicate ->
                products.filter(predicate)
            }
    }

    // When the filter is on, only products whose state says unavailable are dropped; products with
    // no known state are kept. When it is off, the list is returned unchanged.
    private fun List<PromotionProduct>.filterByAvailability(
        availabilityStates: Map<String, PromotionProductAvailabilityState>,
        availabilityFilterSelected: Boolean
    ): List<PromotionProduct> {
        val predicate = (if (availabilityFilterSelected) {
            Some<(PromotionProduct) -> Boolean> { product -> availabilityStates[product.id]?.isAvailable != false }
        } else {
            None
        }).toNullable()
        return if (predicate != null) filter(predicate) else this
    }

    // Drops checked values and ranges whose key matches no loaded filter id. It runs after the
    // price range has moved to its real id, so a deep link range survives only when a price filter
    // exists.
    private suspend fun filterOutNonAvailableFilterValues() {
        val filters = promotionFilters.first()
        // drops selections of filters that the inspiration does not offer
        filterValuesAndSortState.update { current ->
            val values = current.filterValues
            val checkedValues = current.filterValues.selectFilterCheckedValues.filter { entry ->
                filters.any { it.id == entry.key }
            }
            val ranges = current.filterValues.rangeFilterRanges.filter { entry ->
                filters.any { it.id == entry.key }
            }
            current.copy(filterValues = values.copy(checkedValues, ranges))
        }
    }

    // Without a window, it fetches states for the whole page. With a window, it fetches only the
    // ids inside it and returns an empty success without a request when there are none. New states
    // override cached ones in a merged copy that is returned; this method does not store it.
    // Failures are reported and returned.
    internal suspend fun getAvailability(
        inspirationUrl: String,
        availabilityForProductsRange: AvailabilityForProductsRange? = null
    ): ResponseResult<Map<String, PromotionProductAvailabilityState>> {
        val response: ResponseResult<Map<String, PromotionProductAvailabilityState>> = if (availabilityForProductsRange == null) {
            promoApiRepository.fetchProductPrices(inspirationUrl)
        } else {
            Timber.d(
                "getting availability in range: " + availabilityForProductsRange.rangeStart +
                    " to " + availabilityForProductsRange.rangeEnd
            )
            val productIds = availabilityForProductsRange.getProductIdsInRange()
            if (productIds.isEmpty()) {
                ResponseResult.Success(emptyMap())
            } else {
                promoApiRepository.fetchProductPrices(inspirationUrl, productIds)
            }
        }
        val merged: ResponseResult<Map<String, PromotionProductAvailabilityState>> = when (response) {
            is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
            is ResponseResult.Success -> {
                val result: ResponseResult<Map<String, PromotionProductAvailabilityState>> = try {
                    val newStates = response.value
                    val states = availabilityState.first().toMutableMap()
                    states.putAll(newStates)
                    ResponseResult.Success(states.toMap())
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                if (result is ResponseResult.Failure && result.exception is CancellationException) {
                    throw result.exception
                }
                result
            }
        }
        // A failed request is reported and returned as a failure, so cached states are kept.
        return when (merged) {
            is ResponseResult.Failure -> try {
                errorReporter.handleError(merged.exception)
                ResponseResult.Failure(merged.exception)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
            is ResponseResult.Success -> ResponseResult.Success(merged.value)
        }
    }

    // Example: a window from 5 to 35 yields the ids of products 5 to 34, thirty in all. take stops
    // early if the list is shorter.
    private fun AvailabilityForProductsRange.getProductIdsInRange(): List<String> {
        return processedProducts.drop(rangeStart).take(rangeEnd - rangeStart).map {
            it.id
        }
    }

    // ACCURACY_DESC keeps the server order. The other orders use Kotlin's stable sort, so ties
    // keep the server order.
    private fun List<PromotionProduct>.sortProducts(sort: SortEnum): List<PromotionProduct> {
        return when (sort) {
            SortEnum.POPULARITY_DESC -> sortedByDescending { product ->
                product.rateCount
            }
            SortEnum.ACCURACY_DESC -> this
            SortEnum.PRICE_ASC -> sortedBy { product ->
                product.price
            }
            SortEnum.PRICE_DESC -> sortedByDescending { product ->
                product.price
            }
            SortEnum.RATING_DESC -> sortedByDescending { product ->
                product.rate
            }
        }
    }

    // Does nothing, and keeps any running job, when no target date is known. The delay is measured
    // from the timer start to the target. A target already in the past gives a non-positive delay,
    // which returns at once and triggers retryLoadingIfNeeded immediately.
    private fun updateCountdownTimer() {
        val timerStart = timerStartInstantProvider()
        val endDate = inspirationEndDate ?: return
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(defaultDispatcher) {
            // reloads once the countdown has run out
            delay(Duration.between(timerStart, endDate).toMillis())
            retryLoadingIfNeeded()
        }
    }

    // Returns no text for a sold-out product when the shown counter would read zero. Example: with
    // both counters on, 3 left and 7 sold, the left-out-of string gets the arguments 3 and 10.
    // With only the warehouse state on, the plural gets 3. With only the sold counter on, text
    // appears only when the sold count is above 0.
    private fun createAvailabilityText(
        promotionProductVisibilities: PromotionProductVisibilities,
        availabilityState: PromotionProductAvailabilityState
    ): DeferrableString? {
        var text: DeferrableString? = null
        val left = availabilityState.warehouseCount
        if ((!availabilityState.isAvailable && promotionProductVisibilities.showSoldCounter && availabilityState.soldCount == 0) ||
            (!availabilityState.isAvailable && promotionProductVisibilities.showWarehouseState && (left == null || left <= 0))
        ) {
            return null
        }
        if (promotionProductVisibilities.showWarehouseState && left != null && promotionProductVisibilities.showSoldCounter) {
            text = ResourceDeferrableString(
                R.string.product_quantity_left_out_of,
                intArg(left),
                intArg(left + availabilityState.soldCount)
            )
        } else if (promotionProductVisibilities.showWarehouseState && left != null) {
            text = PluralResourceDeferrableString(R.plurals.product_quantity_left, left, intArg(left))
        } else if (promotionProductVisibilities.showSoldCounter && availabilityState.soldCount > 0) {
            text = PluralResourceDeferrableString(
                R.plurals.product_quantity_sold,
                availabilityState.soldCount,
                intArg(availabilityState.soldCount)
            )
        }
        return text
    }

    // The code price repeats the price only for WithCode promotions. Rank fields, the mark and the
    // feature lines appear only when their settings allow. Feature lines read "key: value".
    // isAvailable sets both clickability and the sold-out flag, and the tag carries the id, name,
    // price and availability.
    private fun PromotionProduct.toProductTileModel(
        promotionProductVisibilities: PromotionProductVisibilities,
        availabilityState: PromotionProductAvailabilityState?,
        isAvailable: Boolean
    ): ProductItem {
        val priceValue = price.toDouble()
        val priceText = PriceFormatter.formatPrice(priceValue)
        // the code price is shown only for promotions that need a code
        val priceWithCodeValue = if (promotionType == PromotionProductPromotionType.WithCode) priceValue else null
        val priceWithCodeText = priceWithCodeValue?.let { PriceFormatter.formatPrice(it) }
        val oldPriceText = previousPrice?.toDouble()?.let { PriceFormatter.formatPrice(it) }
        val shortDescriptionText = mark
            ?.takeIf { promotionProductVisibilities.showMark }
            ?.let { deferrableStringOf(it) }
        val featureTexts = (features.takeIf { promotionProductVisibilities.showFeatures } ?: emptyList())
            .map { it.key + ": " + it.value }
        val availabilityText = availabilityState?.let { createAvailabilityText(promotionProductVisibilities, it) }
        val productData = ProductsViewModel.ProductItemTag(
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
        return ProductItem(
            id,
            photo?.toString(),
            shortDescriptionText,
            emptyMap(),
            name,
            if (promotionProductVisibilities.showRank) rate.toDouble() else null,
            if (promotionProductVisibilities.showRank) rateCount else null,
            featureTexts,
            availabilityText,
            priceText,
            priceWithCodeText,
            oldPriceText,
            null,
            isProductClickable = isAvailable,
            isSoldOut = !isAvailable,
            tag = productData,
        )
    }

    // Keeps both the raw dates, used for the header text and the calendar, and the offset-adjusted
    // ones, used for countdowns and checks against now.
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
        val headline: String?,
        val subheadline: String?,
        val displayName: String?,
        val description: String?,
        val headerBannerUrl: String?,
        val promotionSteps: List<String>,
        val shareUrl: String?,
        val visibilities: PromotionProductVisibilities?,
    )

    // A half-open window from rangeStart up to, but not including, rangeEnd over the processed
    // list. Data-class equality lets equal windows be deduplicated.
    internal data class AvailabilityForProductsRange(
        val processedProducts: List<PromotionProduct>,
        val rangeStart: Int,
        val rangeEnd: Int
    )

    // Data-class equality lets updateInspirationFilter skip writes that would change nothing.
    internal data class FilterValuesAndSort(
        val filterValues: InspirationFilterValues,
        val sort: SortEnum
    )

    // first and last are inclusive indexes, as the window size last - first + 1 assumes.
    data class ItemRangeChange(
        val first: Int,
        val last: Int,
        val scrollingDown: Boolean
    )

    // Signals that the page must open as a web page. It carries the URI to open.
    private class InspirationRedirectException(val fallbackInspirationUri: URI) : Exception()

    companion object {
        /**
         * Placeholder key in rangeFilterRanges for a price range that arrives before the price
         * filter id is known.
         */
        const val DEEP_LINK_PRICE_RANGE_KEY: Int = -1
        private const val PRICE_FILTER_TYPE: String = "price"
        private const val DEFAULT_TEMPLATE: String = "default"
        /**
         * Upper limit on the number of product ids in one availability request.
         */
        private const val AVAILABILITY_REQUEST_MAX_SIZE: Int = 50
        /**
         * Fraction of the visible count added on each side of the visible range, rounded down by
         * toInt.
         */
        private const val AVAILABILITY_RANGE_EXTENSION_FACTOR: Double = 0.25
    }
}
