/*
 * Backs a product screen that shows either a regular product or a hot shot, chosen from viewType
 * when the object is built. Mutable flows hold loaded data and UI flags. Derived flows merge them
 * with repository streams for shopping lists, comparator, chat, remote config and departments. Ten
 * of these sources are gathered into one ProductViewState stream, which starts from
 * ProductViewState.initial(). Property initializers run top to bottom before the init block, so
 * every flow already exists when init begins loading and tracking the product source.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.catchErrors
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orElse
import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.NowProvider
import pl.velvirix.lib_manager.CurrentScreenManager
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.LastWatchedProductsRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DateDeferrableStringUtils
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.util.OmnibusPricesHelper
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.manager.ChatManager
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.Breadcrumbs
import pl.velvirix.ui.feature.product.common.usecase.ProductAddToBasketUseCase
import pl.velvirix.ui.feature.product.model.ProductBasicData
import price.PriceFormatter
import productutil.ProductBasicDataCreator
import productutil.ProductItemUtil
import remoteconfig.RemoteConfigManager

class ProductViewModel(
    private val analytics: AnalyticsEvents,
    chatManager: ChatManager,
    private val comparatorRepository: ComparatorRepository,
    private val currentScreenManager: CurrentScreenManager,
    private val defaultPhotoUrl: String,
    private val departmentsRepository: DepartmentsRepository,
    private val hotShotRepository: HotShotRepository,
    private val lastWatchedProductsRepository: LastWatchedProductsRepository,
    private val timeRepository: TimeRepository,
    private val productRepository: ProductRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val sessionManager: SessionManager,
    private val viewType: ProductViewType,
    private val nowProvider: NowProvider,
    shopName: String,
    allCategories: String,
    private val hotShotRemainingTimeCountdownTimer: CountdownTimer,
    private val remainingTimeForProductAvailabilityCountdownTimer: CountdownTimer,
    private val remainingTimeForProductFreeDeliveryCountdownTimer: CountdownTimer,
    private val boxRemainingTimeCountdownTimer: CountdownTimer,
    private val productWidgetsVisibilityChangeDelayMillis: Long,
    private val boxRepository: BoxRepository,
    private val errorReporter: ErrorReporter,
    private val listEventLocation: EventLocation?,
    private val viewItemListEventsHandler: ViewItemListEventsHandler,
    private val buildVersionProvider: BuildVersionChecker,
    private val omnibusPricesHelper: OmnibusPricesHelper,
    private val createShoppingListUseCase: CreateShoppingListUseCase,
    private val productItemUtil: ProductItemUtil,
    private val descriptionHtmlConverter: (String) -> String,
    private val dateDeferrableStringUtils: DateDeferrableStringUtils,
    private val priceFormatter: PriceFormatter,
    private val chatBubbleManager: ChatBubbleManager,
    private val productBasicDataCreator: ProductBasicDataCreator,
    private val contentRepository: ContentRepository,
    private val dictionariesRepository: DictionariesRepository,
    private val productAddToBasketUseCase: ProductAddToBasketUseCase,
    private val remoteConfigManager: RemoteConfigManager
) : NavigationViewModel() {

    private companion object {
        const val PAGE_SIZE = 5
    }

    // Records whether the shown product came from a hot shot or a plain product load; only the
    // collector started in init assigns it.
    private enum class ProductSource {
        HOTSHOT, PRODUCT
    }

    private var hotShotJob: Job? = null

    private var productJob: Job? = null

    private var boxJob: Job? = null

    private var timerJob: Job? = null

    private var deliveryJob: Job? = null

    private var recommendationsJob: Job? = null

    private var widgetsJob: Job? = null

    private val loadError = MutableStateFlow<Any?>(null)
    private val comparatorAction = MutableStateFlow<Any?>(null)
    private val loadedProductDetails = MutableStateFlow<ProductDetails?>(null)
    private val hotShot = MutableStateFlow<HotShot?>(null)
    private val departmentId = MutableStateFlow<Any?>(null)
    private val categoryId = MutableStateFlow<Any?>(null)
    private val subcategoryId = MutableStateFlow<Any?>(null)

    // Details of the loaded product or, for a hot shot, of its product.
    private val productDetails: Flow<ProductDetails?> =
        Flows.combineLatest(loadedProductDetails, hotShot).map { (details, currentHotShot) ->
            details ?: currentHotShot?.productDetails
        }

    // Pairs the current product id with all shopping lists. CONFLATED buffering lets a slow
    // collector see only the newest pair. shareIn with SharingStarted.Lazily starts on the first
    // subscriber, stays active for the viewModelScope lifetime and replays the last pair to late
    // subscribers.
    private val shoppingListsState = Flows.combineLatest(
        shoppingListsRepository.shoppingLists().catchErrors(),
        productDetails.map { it?.id }
    ) { lists, productId ->
        productId to lists
    }
        .buffer(Channel.CONFLATED)
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // Checks only that an id exists and the list collection is non-empty, not which list holds the
    // product: id "123" with two lists gives true, and a null id gives false whatever the lists
    // are.
    private val isOnShoppingList: Flow<Boolean> = shoppingListsState.map { (productId, lists) ->
        productId != null && lists.isNotEmpty()
    }

    private val isRefreshing = MutableStateFlow(false)

    // Bundles chat state, unread count and the remote-config chat switch into one Triple, so the
    // view gets all three together.
    private val chatState = Flows.combineLatest(
        chatManager.chatState(),
        chatManager.unreadMessagesCount(),
        remoteConfigManager.remoteConfig().map { it.isChatEnabled }
    ) { chat, unreadMessages, isChatEnabled ->
        Triple(chat, unreadMessages, isChatEnabled)
    }

    private val isComparatorLoading = MutableStateFlow(false)
    private val productError = MutableStateFlow<Any?>(null)
    private val recommendedProducts = MutableStateFlow<List<Any?>>(emptyList())
    private val deliveryInfo = MutableStateFlow<Any?>(null)
    private val box = MutableStateFlow<BoxRepository.Box?>(null)
    private val sentEventIds: MutableSet<String> = mutableSetOf()

    // Six sources feed this, but the emitted Triple keeps only the loading flag, the compared
    // products and the shopping-list flag, in that order.
    private val productActionsState = Flows.combineLatest(
        isComparatorLoading,
        hotShot,
        comparatorRepository.comparedProducts(),
        comparatorAction,
        productDetails,
        isOnShoppingList
    ) { isLoading, currentHotShot, comparedProducts, action, details, isOnList ->
        Triple(isLoading, comparedProducts, isOnList)
    }

    // Merges the hot shot, product details and box into the header data shown for the product.
    // With no details yet, it yields an empty id and name and a zero price.
    private val productBasicData: Flow<ProductBasicData> =
        Flows.combineLatest(hotShot, productDetails, box) { currentHotShot, details, currentBox ->
            val omnibusPrices = if (details != null) {
                // A null status falls through orFalse to false, so the product is treated as
                // unavailable. Any status other than the two excluded strings counts as available.
                val status = details.availability.status
                omnibusPricesHelper.calculate(
                    status?.let { it != "unavailable" && it != "temporary_unavailable" }.orFalse(),
                    currentHotShot,
                    // only a buyable box takes part in the price calculation
                    currentBox?.takeIf { it.saleStatus == SaleStatus.Buyable },
                    details.omnibusPrice,
                    details.priceInfo,
                    details.oldPrice,
                    priceFormatter
                )
            } else {
                // With no details, omnibusPrices stays null, and the price below becomes zero
                // through orZero.
                null
            }
            // The promotion flag uses the same fallback chain as the photo: the hot shot's product
            // first, then the loaded details, else false.
            productBasicDataCreator.create(
                details?.id ?: "",
                // first available photo: hot shot photo, then the product's main photo
                currentHotShot?.photo?.url
                    .orElse(currentHotShot?.photo?.thumbnailUrl)
                    .orElse(details?.mainPhoto?.url)
                    .orElse(details?.mainPhoto?.thumbnailUrl),
                details?.producer?.id,
                details?.producer?.name ?: "",
                details?.name ?: "",
                omnibusPrices?.price.orZero(),
                currentHotShot?.productDetails?.priceInfo?.isPromotion
                    .orElse(details?.priceInfo?.isPromotion)
                    .orFalse()
            )
        }

    // Only the id reaches the view state, so a header change that keeps the same id still emits
    // the same value.
    private val productBasicDataState = productBasicData.map { basicData -> basicData.id }

    private val isDescriptionExpanded = MutableStateFlow(false)

    // Keeps the selected ids in fixed order department, category, subcategory and drops nulls.
    // With only department and category set, the list has two entries.
    private val categoryBreadcrumbs = Flows.combineLatest(
        departmentsRepository.departments().catchErrors(),
        departmentId,
        categoryId,
        subcategoryId
    ) { departments, currentDepartmentId, currentCategoryId, currentSubcategoryId ->
        departments to listOfNotNull(currentDepartmentId, currentCategoryId, currentSubcategoryId)
    }

    // Starts at zero until a timer or load writes a remaining time.
    private val remainingTimeMillis = MutableStateFlow(0L)
    private val accessories = MutableStateFlow<Any?>(null)
    private val relatedProducts = MutableStateFlow<Any?>(null)
    private val reviews = MutableStateFlow<Any?>(null)
    private val questions = MutableStateFlow<Any?>(null)
    private val specification = MutableStateFlow<Any?>(null)
    private val description = MutableStateFlow<Any?>(null)
    private val itemListName = MutableStateFlow<String?>(null)
    private val itemListId = MutableStateFlow<String?>(null)
    private val selectedFilters = MutableStateFlow<List<Any?>>(emptyList())
    // Called during construction at this exact point, so every field declared below it is still
    // unset while it runs. Moving declarations above or below this line changes what it can see.
    private val items = prepareItemsFlow()
    private val isAddingToBasket = MutableStateFlow(false)
    private var productSource = ProductSource.PRODUCT
    private var widgetIds: MutableList<Int> = mutableListOf()

    // Fixed prefix for every breadcrumb trail: the shop first, then all categories.
    private val rootBreadcrumbs: List<Breadcrumbs.Item> = listOf(
        Breadcrumbs.Item(shopName, BreadcrumbDestination.Shop),
        Breadcrumbs.Item(allCategories, BreadcrumbDestination.AllCategories)
    )

    // The map is created on first access, not during construction.
    private val itemsCache by lazy { mutableMapOf<String, Any?>() }

    // The lambda passes its ten values positionally, so their order must match both the source
    // list above and the ProductViewState constructor. This must stay after every flow it
    // combines, or it would capture an uninitialized property.
    private val state: StateFlow<ProductViewState> = stateInScope(
        Flows.combineLatest(
            items,
            productError,
            loadError,
            isRefreshing,
            isAddingToBasket,
            navigationState(),
            productActionsState,
            chatState,
            productBasicDataState,
            isDescriptionExpanded
        ) { currentItems, error, currentLoadError, refreshing, addingToBasket, navigation, actions, chat, basicData, descriptionExpanded ->
            ProductViewState(
                currentItems,
                error,
                currentLoadError,
                refreshing,
                addingToBasket,
                navigation,
                actions,
                chat,
                basicData,
                descriptionExpanded
            )
        },
        ProductViewState.initial()
    )

    // Runs after all property initializers above, so the flows that loads write into already
    // exist.
    init {
        when (viewType) {
            is ProductViewType.HotShot -> applyFilter(true, viewType.hotShotId)
            is ProductViewType.Product -> {
                // Both list identifiers are stored before loadProduct is called, so they already
                // hold the values from viewType when it runs.
                itemListName.update { viewType.itemListName }
                itemListId.update { viewType.itemListId }
                loadProduct(viewType.productId)
            }
        }.exhaustive

        // These two calls and the recommendation setup below run for both view types, after the
        // type-specific load has been started.
        loadServerTimeDelta()

        fetchOnlyFreeShipmentMobileParameter()

        // Launched in viewModelScope, so the tracking lasts as long as the view model does.
        viewModelScope.launch {
            Flows.combineLatest(loadedProductDetails, hotShot) { details, currentHotShot ->
                details to currentHotShot
            }
                .onEach { (_, currentHotShot) ->
                    productSource = if (currentHotShot != null) ProductSource.HOTSHOT else ProductSource.PRODUCT
                }
                .collect()
        }

        setupRecommendedProductsUpdates()
    }
}
