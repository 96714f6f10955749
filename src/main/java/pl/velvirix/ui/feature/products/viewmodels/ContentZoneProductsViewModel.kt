/*
 * Loads the product list for one content zone and feeds it into the shared products screen logic
 * inherited from ProductsViewModel. Building the view model starts the inherited UI-state flow and
 * then fetches from the repository call matching the given zone. Successful results are mapped to
 * cards in productsState, which items combines with the refreshing and loading flags. Failures are
 * reported through the error handler and shown as a snackbar whose action runs the fetch again.
 * The toolbar title is fixed to the screen name passed in.
 */
package pl.velvirix.ui.feature.products.viewmodels

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import app.products.mapping.toContentZoneCard
import featureconfig.FeatureConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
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
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.products.ProductsContentZone
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.products.ProductsUiState

class ContentZoneProductsViewModel(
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
    createShoppingListUseCase: CreateShoppingListUseCase,
    private val contentRepository: ContentRepository,
    screenName: String,
    private val eventLocation: EventLocation,
    private val contentZone: ProductsContentZone,
    private val priceFormatter: PriceFormatter,
    carouselProductsInteractor: CarouselProductsInteractor,
    groupsInteractor : GroupsInteractor,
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
) {
    // Holds the mapped cards from the latest successful fetch. It starts empty and each success
    // replaces the whole list rather than merging into it.
    private val productsState: MutableStateFlow<List<ProductItem>> = MutableStateFlow(emptyList())

    // Skeleton items are shown while loading, unless a refresh is in progress.
    override val items: Flow<List<Any>> = Flows.combineLatest(
        productsState,
        refreshing,
        isLoading
    ) { products, refreshing, isLoading ->
        if (refreshing || !isLoading) products else skeletonItems
    }

    // Emits the screen name once, and queryEvents maps it into the default toolbar title.
    override val sort: Flow<String> = flowOf(screenName)

    override val queryEvents = sort.map { ProductsUiState.ToolbarState.Default(it) }

    // Starts the inherited UI-state collection and the first fetch as soon as the view model is
    // built, so no caller has to trigger loading.
    init {
        launchUiStateFlow()
        fetchProducts()
    }

    // Each zone maps to exactly one repository call. Because this when is an expression body with
    // no else branch, adding a zone to ProductsContentZone forces a new branch here.
    private suspend fun fetchZoneProducts(): ResponseResult<List<ContentZoneProduct>?> = when (contentZone) {
        ProductsContentZone.Bestsellers -> contentRepository.getBestsellers()
        ProductsContentZone.ChosenForYou -> contentRepository.getChosenForYou()
        ProductsContentZone.Recommended -> contentRepository.getRecommendedProducts()
        ProductsContentZone.WeekPromotions -> contentRepository.getWeekProducts()
    }

    private fun fetchProducts() {
        // Runs in viewModelScope with the inherited loadingCounter, so the request is cancelled
        // together with the view model.
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = fetchZoneProducts()) {
                is ResponseResult.Failure -> {
                    // Repository failures take the same report-and-snackbar path as thrown
                    // exceptions. The catch reports any exception thrown by handleError itself,
                    // and both paths retry by calling fetchProducts again.
                    try {
                        result.exception.handleError { fetchProducts() }
                    } catch (e: Exception) {
                        e.handleError { fetchProducts() }
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        // A null list from the repository becomes an empty list, so the screen
                        // shows no products instead of failing. If mapping throws, productsState
                        // keeps its previous value and the retry snackbar is shown.
                        productsState.update {
                            result.value.orEmpty().map { product ->
                                product.toContentZoneCard(priceFormatter)
                            }
                        }
                    } catch (e: Exception) {
                        e.handleError { fetchProducts() }
                    }
                }
            }.exhaustive
        }
    }

    // Returns the fixed location given at construction, so analytics from this screen always use
    // it.
    override suspend fun getEventLocation(): EventLocation {
        return eventLocation
    }

    // Reports the error, then replaces uiState with a snackbar whose action launches reload in
    // viewModelScope. The reload parameter is noinline because it is captured in that lambda
    // rather than called directly.
    private inline fun Throwable.handleError(noinline reload: suspend () -> Unit) = this.let { e ->
        errorReporter.handleError(e)
        uiState.update {
            e.snackbarFromThrowable(action = { viewModelScope.launch { reload() } })
        }
    }
}
