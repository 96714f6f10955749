package pl.velvirix.ui.feature.products.viewmodels

import featureconfig.FeatureConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.CategoriesRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.model.QueryExpand
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.products.viewmodels.interactor.QueryProductsFiltersInteractor

/**
 * The promoted products: a query list whose default query asks for the products with a crossed
 * price, with the basic filters.
 */
class PromotedProductsViewModel(
    defaultQuery: ProductQuery,
    defaultSort: SortEnum,
    repository: QueryProductsViewModel.QueryProductsSource,
    filtersInteractor: QueryProductsFiltersInteractor,
    allowedSorts: List<SortEnum>,
    expand: List<QueryExpand>,
    screenName: String,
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
    categoriesRepository: CategoriesRepository,
) : QueryProductsViewModel(
    query = defaultQuery,
    defaultSort = defaultSort,
    areOnlyTheSameVariantsInQuery = false,
    repository = repository,
    filtersInteractor = filtersInteractor,
    sortFilter = { allowedSorts },
    expand = expand,
    screenName = screenName,
    analyticsEvents = analyticsEvents,
    comparatorRepository = comparatorRepository,
    globalParametersRepository = globalParametersRepository,
    basketManager = basketManager,
    screenHeight = screenHeight,
    skeletonHeight = skeletonHeight,
    shoppingListsRepository = shoppingListsRepository,
    sessionManager = sessionManager,
    defaultDispatcher = defaultDispatcher,
    viewItemListEventsHandler = viewItemListEventsHandler,
    productsViewType = productsViewType,
    currentScreenManager = currentScreenManager,
    errorReporter = errorReporter,
    createShoppingListUseCase = createShoppingListUseCase,
    carouselProductsInteractor = carouselProductsInteractor,
    groupsInteractor = groupsInteractor,
    outletGroupUrl = outletGroupUrl,
    openChatCallback = openChatCallback,
    remoteConfigManager = remoteConfigManager,
    categoriesRepository = categoriesRepository,
) {

    override suspend fun getEventLocation(): EventLocation = EventLocation.Promoted
}
