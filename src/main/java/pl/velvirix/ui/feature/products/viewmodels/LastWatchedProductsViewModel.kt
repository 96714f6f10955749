package pl.velvirix.ui.feature.products.viewmodels

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import app.products.mapping.toProductVariantCard
import featureconfig.FeatureConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.composables.ProductsCountItem

/**
 * The products the user looked at last, newest first.
 */
class LastWatchedProductsViewModel(
    private val repository: LastWatchedProductsSource,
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
    screenName: String,
    carouselProductsInteractor: CarouselProductsInteractor,
    groupsInteractor: GroupsInteractor,
    outletGroupUrl: String,
    openChatCallback: () -> Unit,
    remoteConfigManager: FeatureConfig,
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
) {

    /**
     * Reads the ids of the recently watched products and fetches the products, in the same order.
     */
    class LastWatchedProductsSource(
        private val recentProductsRepository: RecentProductsRepository,
        private val productsRepository: ProductsRepository,
    ) {
        suspend fun getProducts(): ResponseResult<List<Product>> {
            val ids = recentProductsRepository.productsFlow.first()
            return productsRepository.getProducts(ids, allowCache = true)
        }
    }

    private val productsState = MutableStateFlow<List<Product>>(emptyList())

    // Skeletons while loading, unless a refresh keeps the current list on screen.
    override val items: Flow<List<Any>> = Flows.combineLatest(
        productsState,
        refreshing,
        isLoading,
    ) { products, refreshing, loading ->
        if (loading && !refreshing) {
            skeletonItems
        } else {
            // The count row leads the products, as the screen's count label expects.
            listOfNotNull(ProductsCountItem(products.size).takeIf { products.isNotEmpty() }) + products.map { product ->
                product.toProductVariantCard(
                    omnibusPricesHelper = OmnibusPricesFactory,
                    priceFormatter = priceFormatter,
                )
            }
        }
    }

    override val sort: Flow<String> = flowOf(screenName)

    override val queryEvents: Flow<ProductsUiState.ToolbarState> = sort.map { ProductsUiState.ToolbarState.Default(it) }

    override val productsCount: Flow<Int?> = productsState.map { it.size }

    init {
        launchUiStateFlow()
        fetchProducts()
    }

    override fun onRefresh() {
        setRefreshing(true)
        fetchProducts()
    }

    private fun fetchProducts() {
        viewModelScope.launchWithLoading(loadingCounter) {
            repository.getProducts().fold(
                onSuccess = { products -> productsState.value = products },
                onFailure = { error -> showError(error) { fetchProducts() } }
            )
            setRefreshing(false)
        }
    }

    override fun onResume() {
        currentScreenManager.showRecentlyViewed()
    }

    override suspend fun getEventLocation(): EventLocation = EventLocation.LastWatched
}
