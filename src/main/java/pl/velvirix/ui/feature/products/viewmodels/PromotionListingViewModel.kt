/*
 * Shows one promotion listing, chosen by its slug, as a paged product list with filter chips,
 * sorting, a banner and a countdown to the promotion's start. PromotionListingsSource fetches
 * pages from the repository and adds product catalogs to them. It also publishes the listing, a
 * redirect URL and the remaining start time as state flows. The view model combines those flows
 * with its own refreshing, filter and fallback flows into the item, header, banner and page-state
 * flows the screen collects. Each new sort-and-query value resets the source, reloads from the
 * first page and reloads the filters. A pending start time arms a timer that reloads the listing,
 * and an empty listing gets the week's promoted products in its place.
 */
package pl.velvirix.ui.feature.products.viewmodels

import androidx.lifecycle.viewModelScope
import com.gojuno.koptional.Some
import filtermapping.toFilterListFeature
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ApiRedirectionException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.booleanOrTrue
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.PromotionListingsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.CategoryHeader
import pl.velvirix.lib_service.model.ProductCatalog
import pl.velvirix.lib_service.model.PromotionListing
import pl.velvirix.lib_service.model.PromotionListingProduct
import pl.velvirix.lib_service.model.PromotionListingProductCategory
import pl.velvirix.lib_service.model.PromotionListingsResponse
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.extensions.getFirstMarkTextFromMarks
import pl.velvirix.lib_ui_common.extensions.toProductBadges
import pl.velvirix.lib_ui_common.model.PromotionListingsQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsSort
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.util.normalUrl
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor
import pl.velvirix.ui.feature.products.viewmodels.interactor.PromotionListingsFiltersInteractor
import app.display.PriceFormatter
import app.products.mapping.toContentZoneCard
import filter.model.ProductFilter
import app.promotion.listings.PromotionListingsSortAndQuery
import featureconfig.FeatureConfig

/**
 * debounceMillis sets the quiet period applied to items, and nowProvider anchors the promotion
 * start time shown in the header.
 */
class PromotionListingViewModel(
    private val slug: String,
    private val initialQuery: PromotionListingsQuery,
    private val initialSort: PromotionListingsSort,
    private val dataSource: PromotionListingsSource,
    private val filtersInteractor: PromotionListingsFiltersInteractor,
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
    private val errorReporter: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    createShoppingListUseCase: CreateShoppingListUseCase,
    private val productStringProvider: ProducerNameFormatter = ProducerNameFormatter,
    debounceMillis: Long = 100L,
    private val contentRepository: ContentRepository,
    private val nowProvider: Clock = Clock.DEFAULT,
    carouselProductsInteractor: CarouselProductsInteractor,
    groupsInteractor: GroupsInteractor,
    outletGroupUrl: String,
    openChatCallback: () -> Unit,
    remoteConfigManager: FeatureConfig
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
),
    ProductsViewModel.Filterable {

    // Both constants only feed screenEvent.
    private companion object {
        const val SCREEN_NAME = "promotion_listing"
        const val INITIAL_PAGE = 0
    }

    // Guards trackScreenView so the screen-view event is logged at most once per view model
    // instance.
    private var analyticsViewed = false

    // Kept so that each new countdown value can cancel the pending reload before it arms another
    // one.
    private var timerJob: Job? = null

    // Analytics payload sent by openLink and trackScreenView; the slug fills both of its last two
    // arguments.
    private val screenEvent = AnalyticsPromotion(SCREEN_NAME, INITIAL_PAGE, slug, slug)

    // Starts with the constructor values. Both handleSortAndQueryUpdates and updateFilters collect
    // it, so each new value causes one listing reset and one filter reload. As a StateFlow it
    // skips a value equal to the current one.
    private val sortAndQueryState = MutableStateFlow(PromotionListingsSortAndQuery(initialSort, initialQuery))

    // True while a pull-to-refresh runs or the source reports its state as true; items and
    // pageStateFlow check it first.
    private val combinedState: Flow<Boolean> =
        Flows.combineLatest(refreshing, dataSource.observeState()) { refreshing, loading -> refreshing || loading }

    private var pendingFlag = MutableStateFlow(false)

    // Holds the week's promoted products, mapped to cards, once the listing total is 0. A
    // non-empty list takes priority over listing items in items.
    private val filterItems = MutableStateFlow<List<ProductItem>>(emptyList())

    val sortOptionsFlow = filtersInteractor.sortOptions()

    // Updated as a side effect of items: false while skeletons are shown, true when cards,
    // no-results items or listing items are shown. The empty fallback branch leaves it unchanged.
    private val loadingState = MutableStateFlow(false)

    val loading: Flow<Boolean> = loadingState

    // Starts as null and is passed into every banner that bannerFlow builds.
    private val selectedFilter = MutableStateFlow<FilterListFeature?>(null)

    // No-results items, loaded once the listing turns out empty.
    private val noResultsItems = MutableStateFlow<List<Any>>(emptyList())

    // Branches are checked in order and the first match wins. While refreshing, skeletons are
    // shown even when cards or listing items exist. While a countdown is pending, loaded listing
    // items fall through to the empty list. debounce and distinctUntilChanged collapse bursts from
    // the six sources into one emission per quiet period (100 ms by default) and drop repeated
    // equal lists.
    override val items: Flow<List<Any>> = Flows.combineLatest(
        dataSource.content,
        dataSource.observeErrors(),
        combinedState,
        filterItems,
        dataSource.countdownFlow,
        noResultsItems
    ) { items, error, loaded, currentFilters, countdown, noResults ->
        when {
            loaded -> {
                loadingState.update { false }
                skeletonItems
            }

            currentFilters.isNotEmpty() -> {
                loadingState.update { true }
                currentFilters
            }

            // observeErrors() yields Some holding the total count here. A count of 0 selects
            // the no-results items.
            error is Some && error.value == 0 -> {
                loadingState.update { true }
                noResults
            }

            items is Some && countdown == null -> {
                loadingState.update { true }
                // With a known total of 57, the list is ProductsCountItem(57) followed by one
                // ProductItem per loaded source item. While the count is still unknown, only the
                // products are shown.
                listOfNotNull(error.toNullable()?.let { ProductsCountItem(it) }) + items.value.map {
                    it.toProductItem()
                }
            }

            else -> {
                emptyList()
            }
        }
    }.debounce(debounceMillis).distinctUntilChanged()

    // The same source state that combinedState reads, exposed unchanged.
    val headerFlow = dataSource.observeState()

    // The listing's name is the title.
    override val sort: Flow<String> = dataSource.listingFlow.map { it?.name.orEmpty() }

    // The listing's mobile banner, the empty-listing notice and, before the start, the start time.
    override val headerUiState: Flow<ProductsUiState.HeaderState> = Flows.combineLatest(
        dataSource.listingFlow,
        dataSource.observeErrors(),
        dataSource.countdownFlow,
    ) { listing, count, countdown ->
        if (listing == null) {
            // No listing has been loaded yet, or the last successful page had none.
            ProductsUiState.HeaderState.None
        } else {
            // Only the first banner is used. Its mobile image is preferred over the desktop one,
            // and both URLs are null when the listing has no banners.
            val banner = listing.banners.firstOrNull()
            // The countdown already includes the source's 5 000 ms margin, so a countdown of 125
            // 000 ms gives a start time 125 s from now. With no pending countdown the start time
            // is null.
            ProductsUiState.HeaderState.Promotion(
                bannerImageUrl = banner?.imageMobile ?: banner?.imageDesktop,
                bannerRedirectUrl = banner?.address,
                showNoProductsInfo = count is Some && count.value == 0,
                promotionStartTime = countdown?.let { nowProvider.now().plusMillis(it) },
            )
        }
    }

    // The toolbar shows the same listing name that sort emits.
    override val queryEvents: Flow<ProductsUiState.ToolbarState> = sort.map { ProductsUiState.ToolbarState.Default(it) }

    override val filterChips: Flow<List<FilterChipsItem>> = filtersInteractor.chips()

    // The listing's total count, once the first page has told it.
    override val productsCount: Flow<Int?> = dataSource.observeErrors().map { it.toNullable() }

    // Emits null until the interactor's chips are non-null. The onStart null gives collectors a
    // value before the first combination, and the timer item exists only while a countdown is
    // pending.
    private val filterFlow: Flow<FilterSelectionItem?> = Flows.combineLatest(
        filterItems,
        filtersInteractor.chips(),
        dataSource.countdownFlow
    ) { filters, filterData, countdown ->
        if (filterData == null) {
            return@combineLatest null
        }
        val timerItem = countdown?.let {
            TimerItem(it)
        }

        PromotionListingFilterSelection(
            filters,
            timerItem,
            filterData
        )
    }.onStart { emit(null) }

    // takeIf yields null instead of falling through. A load with no countdown gives null rather
    // than EmptyState, and so do fallback cards with a pending countdown. EmptyState needs no
    // loading, no cards and a total of exactly 0.
    private val pageStateFlow = Flows.combineLatest(
        dataSource.observeErrors(),
        combinedState,
        filterItems,
        dataSource.countdownFlow,
    ) { error, loaded, currentFilters, countdown ->
        when {
            loaded -> PromotionListingsPageState.Loading.takeIf { countdown != null }
            currentFilters.isNotEmpty() -> PromotionListingsPageState.Loading.takeIf { countdown == null }
            error is Some && error.value == 0 ->
                PromotionListingsPageState.EmptyState
            else -> null
        }
    }

    val hasSortOptions: Flow<Boolean> = sortOptionsFlow.map { it.isNotEmpty() }

    // The banner receives the listing total (null until a page reports it), the interactor's
    // filtered count and the selected filter. It stays null while there is no listing.
    private val bannerFlow: Flow<BannerItem?> = Flows.combineLatest(
        dataSource.listingFlow,
        dataSource.observeErrors(),
        filtersInteractor.countFlow,
        selectedFilter
    ) { listing, error, resultCount, filter ->
        val filteredProducts = resultCount
        val productsCount = if (error is Some) {
            error.value
        } else {
            null
        }
        listing?.let { PromotionListingBanner(it, productsCount, filteredProducts, filter) }
    }

    // The filter data and command collectors start before any load. The sort-and-query collector
    // receives the initial value at once and passes it to the source.
    init {
        launchUiStateFlow()
        handleFilterDataUpdates()
        handleFilterCommandUpdates()

        viewModelScope.launch {
            // The source's page requests read its sort and query, which must already have been set
            // through updateSortAndQuery.
            dataSource.loadContent()
        }

        setRefreshing(false)

        handleSortAndQueryUpdates()
        updateFilters()
        handleErrorUpdates()
        prepareNoResultsItems()
        handleRedirection()
        startPromotionTimer()
    }

    // Passes both the current and the initial sort and query, so the filter screens get the
    // constructor values alongside the current ones.
    private fun createFilterListing(sortAndQuery: PromotionListingsSortAndQuery): FilterData.PromotionListing =
        FilterData.PromotionListing(
            slug,
            sortAndQuery.query,
            initialQuery,
            sortAndQuery.sort,
            initialSort
        )

    // Feeds the source's observeLoading() stream to an ErrorCollector bound to this view model for
    // the life of viewModelScope.
    private fun handleErrorUpdates() {
        viewModelScope.launch {
            dataSource.observeLoading().collect(ErrorCollector(this@PromotionListingViewModel))
        }
    }

    // Filter opens the main filter dialog, Sort opens the sort dialog and OpenFilter opens the
    // list for one filter. Any other command is ignored.
    private fun handleFilterCommandUpdates() {
        viewModelScope.launch {
            filtersInteractor.interactions.collect { command ->
                when (command) {
                    is FiltersInteractor.FilterEvent.Filter -> openFilters()
                    is FiltersInteractor.FilterEvent.Sort -> openSort()
                    is FiltersInteractor.FilterEvent.OpenFilter -> showFilterList(command.filterElement)
                    else -> Unit
                }
            }
        }
    }

    // Only present values pass. Each value must be PromotionListing data, or the cast throws
    // ClassCastException in this collector.
    private fun handleFilterDataUpdates() {
        viewModelScope.launch {
            filtersInteractor.features.filterSome()
                .map { it as FilterData.PromotionListing }
                .collect { onNewFilterDataAvailable(it) }
        }
    }

    // A non-null URL, from the response's redirectUrl or from an ApiRedirectionException, is
    // opened. Null is ignored.
    private fun handleRedirection() {
        viewModelScope.launch {
            dataSource.titleFlow
                .collect { url ->
                    url?.let { emitCommand(NavigationCommand.OpenUrl(it)) }
                }
        }
    }

    // collect handles values one after another, so a new value waits until the previous
    // updateSortAndQuery call, and its first-page load, returns.
    private fun handleSortAndQueryUpdates() {
        viewModelScope.launch {
            sortAndQueryState.collect {
                dataSource.updateSortAndQuery(it)
            }
        }
    }

    // Clears refreshing, then replaces the sort and query. The two collectors of sortAndQueryState
    // reload the listing and the filters in turn.
    private fun onNewFilterDataAvailable(filterData: FilterData.PromotionListing) {
        viewModelScope.launch {
            setRefreshing(false)
            sortAndQueryState.update {
                PromotionListingsSortAndQuery(filterData.sortOption, filterData.query)
            }
        }
    }

    private fun showFilterList(filterList: ProductFilter) {
        emitCommand(NavigationCommand.Destination(NavigationRoute.FilterDialog(FilterRoutes.FilterList(filterList.toFilterListFeature()))))
    }

    // Uses the sort and query that are current at the moment of the tap; openSort does the same.
    private fun openFilters() {
        viewModelScope.launch {
            runBlockWithFilterData { filterData ->
                emitCommand(NavigationCommand.Destination(NavigationRoute.FilterDialog(FilterRoutes.FilterMain(filterData))))
            }
        }
    }

    private fun openSort() {
        viewModelScope.launch {
            runBlockWithFilterData { filterData ->
                emitCommand(NavigationCommand.Destination(NavigationRoute.FilterDialog(FilterRoutes.Sort(filterData))))
            }
        }
    }

    // The fallback loads only when the filtered count is known, no countdown is pending and the
    // listing total is exactly 0. An unknown or positive total returns early. Each emission that
    // passes launches another load on defaultDispatcher as a child coroutine.
    private fun prepareNoResultsItems() {
        viewModelScope.launch {
            Flows.combineLatest(
                dataSource.observeErrors(),
                filtersInteractor.countFlow,
                dataSource.countdownFlow
            ).collect { (count, filterSize, countdown) ->
                if (filterSize == null || countdown != null) {
                    return@collect
                }
                val listingContentIsEmpty = count is Some && count.value == 0
                if (listingContentIsEmpty.not()) {
                    return@collect
                }
                launch(defaultDispatcher) {
                    loadNoResultsItems()
                }
            }
        }
    }

    // An empty listing shows the week's promoted products in its place.
    private suspend fun loadNoResultsItems() {
        // A null product list from a successful call becomes an empty list, so items falls through
        // to its later branches. A failure goes to showError and leaves filterItems as it was.
        contentRepository.getWeekProducts().fold(
            onSuccess = { products ->
                // The flag is set before mapping, so it stays set even if mapping fails.
                pendingFlag.update { true }
                filterItems.update { products?.map { it.toContentZoneCard(priceFormatter) }.orEmpty() }
            },
            onFailure = { error -> showError(error) }
        )
    }

    // Reads the current sort and query once. A failure from firstAsResult is dropped, and block
    // does not run.
    private suspend fun runBlockWithFilterData(block: (FilterData.PromotionListing) -> Unit) {
        sortAndQueryState.firstAsResult()
            .fold(
                onFailure = {},
                onSuccess = { block(createFilterListing(it)) }
            )
            .exhaustive
    }

    // Each countdown value cancels the previous timer first, so only the latest one can trigger a
    // reload; null leaves no timer armed. For example, timeToStart "00:10:00" gives 600 000 ms,
    // plus 5 000, so the reload comes after 605 s. The timer is a child of the collector and ends
    // with viewModelScope.
    private fun startPromotionTimer() {
        viewModelScope.launch {
            dataSource.countdownFlow.collect { startsAfter ->
                timerJob?.cancel()
                // reload the listing once the promotion has started
                timerJob = startsAfter?.let { delayMillis ->
                    launch {
                        delay(delayMillis)
                        // The reloaded first page sets countdownFlow again, which re-arms the
                        // timer or clears it.
                        dataSource.reload()
                    }
                }
            }
        }
    }

    // A missing category gives a header whose id and name fields are all null; the name fills two
    // positions.
    private fun PromotionListingProductCategory?.toCategoryHeader(): CategoryHeader =
        CategoryHeader(this?.id, this?.name, this?.name, null, null, null)

    // isPriceVisible defaults to true when absent, and a missing price becomes an empty price
    // text. The old price comes from minPrice. Earnings format the discount negated, so a discount
    // of 30 is passed as -30. Without a catalog there is no thumbnail and the feature summary is
    // empty.
    private fun PromotionListingsSource.PromotionListingsSourceItem.toProductItem(): ProductItem {
        val productId = product.id.toString()
        val producer = product.producer
        val producerName = producer?.name
        val available = product.availabilityStatus == AvailabilityStatus.AVAILABLE
        val price = product.price
        val isPriceVisible = price?.isPriceVisible.booleanOrTrue()
        val priceValue = price?.price
        val formattedPrice = priceValue?.let { priceFormatter.formatPrice(it, isPriceVisible) }
        val oldPrice = price?.minPrice?.let { priceFormatter.formatPrice(it) }
        val earnings = price?.discount?.let { priceFormatter.formatPrice(-it) }
        val thumbnail = catalog?.photoUrlTemplate?.let(::normalUrl)
        val badgeNames = product.badges.orEmpty().mapNotNull { it.promoLabel }
        // The tag carries both doubleOrZero of the price (0.0 when missing) and the raw, nullable
        // value.
        val trackingData = ProductsViewModel.ProductItemTag(
            productId,
            product.category.toCategoryHeader(),
            product.name,
            producerName,
            priceValue.doubleOrZero(),
            priceValue,
            available,
            emptyList(),
            false,
            null,
            null,
            badgeNames,
            null
        )
        // Any status other than AVAILABLE, null included, marks the item as sold out.
        return ProductItem(
            productId,
            thumbnail,
            product.marks.getFirstMarkTextFromMarks(),
            mapOf(productId to product.badges.orEmpty().toProductBadges(productId)),
            productStringProvider.formatFullProductName(
                producer?.id,
                producerName.orEmpty(),
                product.name
            ),
            product.comments?.rate,
            product.comments?.rateCount,
            catalog?.featureSummary.orEmpty(),
            null,
            formattedPrice.orEmpty,
            null,
            oldPrice,
            earnings,
            isSoldOut = !available,
            tag = trackingData,
        )
    }

    // Uses the same trigger as the listing reset, so the filters always match the sort and query
    // being loaded.
    private fun updateFilters() {
        viewModelScope.launch {
            sortAndQueryState.collect {
                filtersInteractor.loadFilters(createFilterListing(it))
            }
        }
    }

    // Cancels the interactor's work; onCleared does the same.
    fun onScreenStop() {
        filtersInteractor.cancel()
    }

    // A null URL is ignored without logging. Otherwise the event is logged before the URL opens.
    fun openLink(url: String?) {
        if (url == null) {
            return
        }
        analyticsEvents.logAccountUpdate(screenEvent)
        emitCommand(NavigationCommand.OpenUrl(url))
    }

    fun trackScreenView() {
        if (analyticsViewed) {
            return
        }
        analyticsViewed = true
        analyticsEvents.logOrderDetails(screenEvent)
    }

    override suspend fun getEventLocation(): EventLocation = EventLocation.PromotionListing

    fun filterFlow(): Flow<FilterSelectionItem?> = filterFlow

    fun bannerFlow(): Flow<BannerItem?> = bannerFlow

    // combinedState shows skeletons while the reload runs. Refreshing clears only after reload
    // returns.
    override fun onRefresh() {
        setRefreshing(true)
        viewModelScope.launch {
            dataSource.reload()
            setRefreshing(false)
        }
    }

    // Each call asks the source for one more page. The last-page flag computed in loadPage tells
    // the base class when pages end.
    fun loadMore() {
        viewModelScope.launch {
            dataSource.loadNextPage()
        }
    }

    // check throws IllegalStateException for any other FilterData subtype before anything is
    // logged.
    override fun onFilterChanged(filterData: FilterData) {
        check(filterData is FilterData.PromotionListing)
        analyticsEvents.logCategoryClose()
        onNewFilterDataAvailable(filterData)
    }

    fun pageStateFlow(): Flow<PromotionListingsPageState?> = pageStateFlow

    override fun onFilterItemSelected(item: FilterChipsItem) {
        filtersInteractor.onFilterItemClick(item)
    }

    // The sortOption string goes to selectSortOption unchanged.
    override fun onSearchQueryChanged(sortOption: String) {
        filtersInteractor.selectSortOption(sortOption)
    }

    override fun closeFilterSheet(item: FilterChipsItem) {
        filtersInteractor.onChipClick(item)
    }

    override fun onFeatureRangeChanged(
        filterListFeature: FilterListFeature,
        checkedValueTags: List<FilterValue.FilterValueTag>,
        range: FeatureRange?
    ) {
        filtersInteractor.applyFeatureFilter(filterListFeature, checkedValueTags, range)
    }

    // The interactor is cancelled before the base cleanup runs.
    override fun onCleared() {
        filtersInteractor.cancel()
        super.onCleared()
    }

    // Pages one listing's products for a fixed slug. getRandomUUID can be replaced to make request
    // ids predictable.
    class PromotionListingsSource(
        private val slug: String,
        private val promotionListingsRepository: PromotionListingsRepository,
        private val productsRepository: ProductsRepository,
        errorReporter: ErrorHandler,
        private val getRandomUUID: () -> String = { UUID.randomUUID().toString() }
    ) : BaseLoadMorePagedSource<PromotionListingsSource.PromotionListingsSourceItem>(errorReporter) {

        private companion object {
            /**
             * PAGE_SIZE is sent with every request. EXTRA_DELAY_MS is added to each positive
             * countdown, so the reload comes 5 s after the reported start.
             */
            const val PAGE_SIZE = 20
            private const val EXTRA_DELAY_MS = 5_000
        }

        // Set only by updateSortAndQuery; response() reads it, so reading it earlier throws
        // UninitializedPropertyAccessException.
        private lateinit var sortAndQuery: PromotionListingsSortAndQuery
        // Reset to null on every reload and sort-and-query change. Once a near start sets it,
        // every later page request sends it until the next reset.
        private var requestId: String? = null
        private val listingState = MutableStateFlow<PromotionListing?>(null)
        val listingFlow: Flow<PromotionListing?> = listingState
        private val titleState = MutableStateFlow<String?>(null)
        val titleFlow: Flow<String?> = titleState
        private val countdownState: MutableStateFlow<Long?> = MutableStateFlow(null)
        val countdownFlow: Flow<Long?> = countdownState

        // Keeps the current sort and query, drops the request id and loaded pages, then fetches
        // the first page.
        suspend fun reload() {
            requestId = null
            clear()
            loadNextPage()
        }

        suspend fun updateSortAndQuery(sortAndQuery: PromotionListingsSortAndQuery) {
            this.sortAndQuery = sortAndQuery
            requestId = null
            clear()
            loadNextPage()
        }

        override suspend fun loadPage(
            page: Int
        ): ResponseResult<BaseLoadMorePagedSource.LoadPageResult<PromotionListingsSourceItem>> {
            // The stages are: fetch, optional refetch, publish listing state, fetch catalogs, map
            // to a page, and turn a redirection into an empty last page. Each stage passes an
            // earlier Failure through unchanged.
            val firstResult = response(page)
            var listingResult: ResponseResult<PromotionListingsResponse> = when (firstResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(firstResult.exception)
                is ResponseResult.Success -> try {
                    val data = firstResult.value
                    val remainingMillis = data.parseCountdown()
                    // a promotion starting within 30 minutes is requested again with a fresh request id
                    if (remainingMillis in 1L..1_800_000L) {
                        requestId = getRandomUUID()
                        response(page)
                    } else {
                        data.toSuccess()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
            if (listingResult is ResponseResult.Success) {
                try {
                    val data = (listingResult as ResponseResult.Success).value
                    val remainingMillis = data.parseCountdown()
                    // Recomputed from the response actually kept. A value of 0 or less gives null,
                    // so there is no timer and no start time; 120 000 becomes 125 000.
                    countdownState.update { remainingMillis.takeIf { it > 0L }?.plus(EXTRA_DELAY_MS) }
                    listingState.update { data.promotionListing }
                    // A non-null redirectUrl here is opened by the view model's handleRedirection.
                    titleState.update { data.redirectUrl }
                } catch (e: Exception) {
                    listingResult = ResponseResult.Failure(e)
                }
            }
            val catalogsResult: ResponseResult<Pair<PromotionListingsResponse, Map<String, ProductCatalog>>> =
                when (listingResult) {
                    is ResponseResult.Failure -> ResponseResult.Failure(listingResult.exception)
                    is ResponseResult.Success -> try {
                        val data = listingResult.value
                        val productIds = data.items.orEmpty().map { it.id }
                        // A page with no products makes no catalog request.
                        val catalogs: ResponseResult<Map<String, ProductCatalog>> = if (productIds.isNotEmpty()) {
                            productsRepository.getProductCatalogs(productIds)
                        } else {
                            emptyMap<String, ProductCatalog>().toSuccess()
                        }
                        when (catalogs) {
                            is ResponseResult.Failure -> ResponseResult.Failure(catalogs.exception)
                            is ResponseResult.Success -> ResponseResult.Success(data to catalogs.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                }
            val pageResult: ResponseResult<BaseLoadMorePagedSource.LoadPageResult<PromotionListingsSourceItem>> =
                when (catalogsResult) {
                    is ResponseResult.Failure -> ResponseResult.Failure(catalogsResult.exception)
                    is ResponseResult.Success -> {
                        val mapped: ResponseResult<BaseLoadMorePagedSource.LoadPageResult<PromotionListingsSourceItem>> =
                            try {
                                val (data, catalogs) = catalogsResult.value
                                val products = data.items.orEmpty().map {
                                    // Catalogs are keyed by the product id as a string. A product
                                    // with no matching catalog gets null.
                                    PromotionListingsSourceItem(it, catalogs[it.id.toString()])
                                }
                                // A page is the last one when totalPages <= page. With totalPages
                                // 3, page 3 is last and page 2 is not. totalCount is passed on as
                                // the third argument.
                                ResponseResult.Success(
                                    BaseLoadMorePagedSource.LoadPageResult(
                                        products,
                                        data.totalPages <= data.page,
                                        data.totalCount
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
            return when (pageResult) {
                is ResponseResult.Failure -> try {
                    val err = pageResult.exception
                    // The redirect URL is published for the view model to open. An empty page
                    // marked as last is returned as success instead of the error.
                    if (err is ApiRedirectionException) {
                        titleState.update { err.redirectionUrl }
                        BaseLoadMorePagedSource.LoadPageResult(emptyList<PromotionListingsSourceItem>(), true)
                            .toSuccess()
                    } else {
                        err.toFailure()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }

                is ResponseResult.Success -> ResponseResult.Success(pageResult.value)
            }
        }

        // Reads the current sort, query and request id each time it runs, so the refetch in
        // loadPage sends the new request id.
        private suspend fun response(
            page: Int,
        ): ResponseResult<PromotionListingsResponse> {
            val query = sortAndQuery.query
            val sort = sortAndQuery.sort

            return promotionListingsRepository.fetchPromotionListings(
                slug,
                query.productMarks,
                query.departmentIds,
                query.groupIds,
                query.categoryIds,
                query.producerIds,
                query.minValue,
                query.maxValue,
                query.deliveryDate,
                sort.value,
                PAGE_SIZE,
                page,
                requestId
            )
        }

        // the time to start has the form "[days.]hours:minutes:seconds[.fraction]"
        private fun PromotionListingsResponse.parseCountdown(): Long {
            // A missing start time gives 0, which loadPage treats as no countdown.
            val source = promotionListing.timeToStart ?: return 0L
            // "1.02:03:04" gives days 1 and rest "02:03:04". In "02:03:04.5" the part after the
            // dot has no ":", so days is 0 and rest is the whole string.
            val (days, rest) = source.split(".", limit = 2).let {
                if (it.size == 2 && it[1].contains(":")) {
                    it[0].toLong() to it[1]
                } else {
                    0L to source
                }
            }

            val parts = rest.split(":", limit = 3)
            val hours = parts[0].toLong()
            val minutes = parts[1].toLong()
            // The fraction is dropped, so "04.5" gives 4 seconds. A malformed string throws
            // NumberFormatException or IndexOutOfBoundsException, which loadPage turns into a
            // Failure.
            val seconds = parts[2].split(".", limit = 2)[0].toLong()

            val hourMillis = 3_600_000L
            // "1.02:03:04" gives 86 400 000 + 7 200 000 + 180 000 + 4 000 = 93 784 000 ms.
            return days * 24 * hourMillis + hours * hourMillis + minutes * 60_000 + seconds * 1_000
        }

        // Pairs each product with its catalog; the catalog is null when the catalog request
        // returned none for that id.
        data class PromotionListingsSourceItem(
            val product: PromotionListingProduct,
            val catalog: ProductCatalog?
        )
    }
}
