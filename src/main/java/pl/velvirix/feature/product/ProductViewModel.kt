package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import chat.ChatAvailabilityProvider
import chat.ChatBubbleProvider
import chat.ChatStateProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.usecase.ProductAddToBasketUseCase
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.mapToNullable
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProducerHeader
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListFormatter
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.ui.XDBreadcrumbs
import app.display.PriceFormatter
import app.product.ProductBasicDataFactory
import app.product.ProductStateMapper
import featureconfig.FeatureConfig

/**
 * Shows one product, or a hot shot when viewType is HotShot. Flows are built in the property
 * initializers and loading starts in init.
 */
@Suppress("LargeClass")
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    chatAvailabilityProvider: ChatAvailabilityProvider,
    chatStateProvider: ChatStateProvider,
    private val comparatorRepository: ComparatorRepository,
    private val currentScreenManager: ScreenTracker,
    private val defaultPhotoUrl: String,
    private val departmentsRepository: DepartmentsRepository,
    private val hotShotRepository: HotShotRepository,
    private val lastWatchedProductsRepository: RecentProductsRepository,
    private val timeRepository: TimeRepository,
    private val productRepository: ProductsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val sessionProvider: AccountService,
    private val viewType: ProductViewType,
    private val nowProvider: Clock,
    shopName: String,
    allCategories: String,
    private val hotShotRemainingTimeCountdownTimer: CountdownController,
    private val remainingTimeForProductAvailabilityCountdownTimer: CountdownController,
    private val remainingTimeForProductFreeDeliveryCountdownTimer: CountdownController,
    private val boxRemainingTimeCountdownTimer: CountdownController,
    private val productWidgetsVisibilityChangeDelayMillis: Long,
    private val boxRepository: BoxRepository,
    private val errorReporter: ErrorHandler,
    private val listEventLocation: EventLocation?,
    private val viewItemListEventsHandler: ViewItemListEventsHandler,
    private val buildVersionProvider: BuildVersionChecker,
    private val omnibusPricesHelper: OmnibusPricesFactory,
    private val createShoppingListUseCase: ShoppingListFormatter,
    private val productItemUtil: ProductStateMapper,
    private val descriptionHtmlConverter: (String) -> String?,
    private val dateDeferrableStringUtils: DateTextFormatter,
    private val priceFormatter: PriceFormatter,
    private val chatBubbleProvider: ChatBubbleProvider,
    private val productBasicDataCreator: ProductBasicDataFactory,
    private val contentRepository: ContentRepository,
    private val dictionariesRepository: DictionariesRepository,

    private val productAddToBasketUseCase: ProductAddToBasketUseCase,

    private val remoteConfigManager: FeatureConfig,
    ) : NavigationViewModel() {

    private var addToCartJob: Job? = null
    private var detailsJob: Job? = null
    private var loadJob: Job? = null
    private var productJob: Job? = null
    private var commentsJob: Job? = null
    private var countdownJob: Job? = null
    private var recommendationsJob: Job? = null

    // Feeds uiState directly. hotShotFlow is a separate flow that drives the shown product
    // details, list state and basic data.
    private val hotShotState = MutableStateFlow<HotShot?>(null)
    private val lastUsedListFlow = MutableStateFlow<String?>(null)
    private val boxPricesState = MutableStateFlow<ProductDetails?>(null)
    private val hotShotFlow = MutableStateFlow<HotShot?>(null)
    private val departmentState = MutableStateFlow<ProductDepartmentUi?>(null)
    private val categoryState =
        MutableStateFlow<ProductCategoryViewModel.ProductCategoryWithDepartmentIdUi?>(null)
    private val producerState = MutableStateFlow<ProducerHeader?>(null)

    // Details of the shown product: the hot shot's product when there is one, else the loaded one
    private val boxPricesFlow =
        Flows.combineToPair(boxPricesState, hotShotFlow).map { (productDetails, hotShot) ->
            hotShot?.product ?: productDetails
        }

    // Conflating before shareIn means a slow collector only gets the newest pairing of lists and
    // product id. Eagerly with a replay of 1 starts upstream at construction and gives late
    // subscribers the last value.
    val sharedSelectedFlow = Flows
        .combineLatest2(
            shoppingListsRepository.uiStateFlow.mapToNullable(),
            boxPricesFlow.map { it?.id },
            ShoppingListsWithProductFilter()
        )
        .buffer(Channel.CONFLATED)
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            1
        )

    val mappedSelectedFlow = sharedSelectedFlow
        .map {
            // A null upstream value gives all three fields as null.
            MappedShoppingLists(
                lastUsed = it?.collectionViewLast,
                named = it?.collectionViewNamed,
                recent = it
            )
        }

    private val chatEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // The config value itself is dropped by map. Only the fact that the config has emitted reaches
    // ChatFabCondition.
    val chatStateFlow = Flows.combineLatest3(
        chatStateProvider.state,
        chatAvailabilityProvider.observeAvailability(),
        remoteConfigManager.observeConfig()
            .map { true },
        ChatFabCondition()
    )

    private val buildVersionState = MutableStateFlow(false)
    private val bannerState = MutableStateFlow<BannerUi?>(null)
    private val priceState = MutableStateFlow(emptyList<String>())
    private val availabilityState = MutableStateFlow<AvailabilityUi?>(null)
    private val deferrableTextState = MutableStateFlow<BoxRepository.Box?>(null)
    private val excludedIds = mutableSetOf<String>()

    private val editListsFlowSource =
        Flows.combineLatest6(
            buildVersionState,
            hotShotFlow,
            comparatorRepository.observeComparator(),
            lastUsedListFlow,
            boxPricesFlow,
            mappedSelectedFlow
        ) { buildVersion, hotShot, comparedProducts, lastUsedList, productDetails, selected ->
            EditLists(
                buildVersion = buildVersion,
                hotShot = hotShot,
                comparedProducts = comparedProducts,
                lastUsedList = lastUsedList,
                productDetails = productDetails,
                shopping = selected,
            )
        }

    private val productBasicData = Flows.combineLatest3(
        hotShotFlow,
        boxPricesFlow,
        deferrableTextState
    ) { hotShot: HotShot?, details: ProductDetails?, box: BoxRepository.Box? ->
        val omnibusPrices = if (details != null) {
            // The product counts as available unless its status is one of the two listed values. A
            // null status counts as unavailable.
            val availabilityStatus = details.availability.status
            // The box is passed only while it is Buyable, so a box that cannot be bought never
            // affects the omnibus prices.
            omnibusPricesHelper.create(
                availabilityStatus?.let {
                    it != "unavailable" && it != "temporary_unavailable"
                }.booleanOrFalse(),
                hotShot,
                if (box != null && box.saleStatus == SaleStatus.Buyable) box else null,
                details.omnibusPrice,
                details.priceInfo,
                details.omnibusPriceInfo,
                priceFormatter
            )
        } else {
            // With no details there are no omnibus prices, so the price below falls back to zero.
            null
        }
        // The photo is taken from the first non-null of these, in order: hot shot photo url, hot
        // shot thumbnail, product main photo url, product thumbnail. Missing id, producer name and
        // name become empty strings. The promotional flag from the hot shot's product wins over
        // the one on details.
        productBasicDataCreator.create(
            details?.id ?: "",
            hotShot?.photo?.url
                .orDefault(hotShot?.photo?.thumbnailUrl)
                .orDefault(details?.mainPhoto?.url)
                .orDefault(details?.mainPhoto?.thumbnailUrl),
            details?.producer?.id,
            details?.producer?.name ?: "",
            details?.name ?: "",
            omnibusPrices?.price.intOrZero(),
            hotShot?.product?.priceInfo?.isPromotional
                .orDefault(details?.priceInfo?.isPromotional)
                .booleanOrFalse()
        )
    }

    private val productDetailsMapped = productBasicData.map {
        ProductDetailsData(basicData = it)
    }
    private val optionsState = MutableStateFlow(false)
    private val departmentsFlow = Flows.combineLatest4(
        departmentsRepository.defaultProductDepartment.mapToNullable(),
        departmentState,
        categoryState,
        producerState
    ) { defaultDepartment: String?, department: ProductDepartmentUi?, category: ProductCategoryViewModel.ProductCategoryWithDepartmentIdUi?, producer: ProducerHeader? ->
        ProductData(
            defaultDepartment = defaultDepartment,
            productDepartment = department,
            productCategory = category,
            productProducer = producer
        )
    }
    private val countdownFlow = MutableStateFlow(0L)

    private val bannerState2 = MutableStateFlow<ProductCardBanner?>(null)
    private val basketStateFlow = MutableStateFlow<BasketState?>(null)
    private val freeDeliveryCutoffFlow = MutableStateFlow<ProductEventDelivery?>(null)
    private val hotShotCardState = MutableStateFlow<ProductState.Hot?>(null)
    private val priceLabelState = MutableStateFlow<ProductPriceLabel?>(null)
    private val reviewsState = MutableStateFlow<List<ProductInformationPanelReviewsUi>?>(null)
    private val cartId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val cartToken: MutableStateFlow<String?> = MutableStateFlow(null)
    private val recommendedProductsState = MutableStateFlow(emptyList<ProductBasicData>())
    // prepareItemsFlow() runs during construction, so any property it reads must already be
    // declared above this line.
    private val itemsFlow = prepareItemsFlow()
    private val dialogState = MutableStateFlow(false)

    private var currentKind = ProductSource.PRODUCT
    private var productIds = mutableListOf<Int>()

    private val breadcrumbItems = listOf(
        XDBreadcrumbs.Item(
            title = shopName,
            destination = BreadcrumbTarget.ShopTarget,
        ),
        XDBreadcrumbs.Item(
            title = allCategories,
            destination = BreadcrumbTarget.GroupsTarget,
        )
    )

    // The map is created only on first access.
    private val cartRepository =
        lazy {
            mutableMapOf<String, CartInfo>()
        }

    // Kotlin runs property initializers in declaration order. Every flow combined here must
    // therefore be declared above, or it would still be null when uiState is built.
    val uiState = Flows.combineLatest10(
        itemsFlow,
        bannerState,
        hotShotState,
        chatEnabledState,
        dialogState,
        isLoading,
        editListsFlowSource,
        chatStateFlow,
        productDetailsMapped,
        optionsState,
        ProductUiStateCombiner()
    ).stateInScope(ProductScreenState.initial())

    // currentKind starts as PRODUCT.
    private enum class ProductSource {
        HOTSHOT, PRODUCT
    }

    private companion object {
        @Deprecated("Probably redundant")
        const val LEGACY_LIMIT = 5
    }

    // This block runs after all the property initializers above it, so every state and flow
    // already exists when loading starts.
    init {
        when (viewType) {
            is ProductViewType.HotShot -> {
                loadHotShot(loadNew = true, viewType.hotShotId)
            }

            is ProductViewType.Product -> {
                // cartId and cartToken are set synchronously before getProduct is called, so
                // anything it starts already sees the cart values.
                cartId.update { viewType.cartId }

                cartToken.update {
                    viewType.cartToken
                }

                getProduct(viewType.productId)
            }
        }.exhaustive

        // These two calls run for both view types, after the product or hot shot load has been
        // started.
        handleFreeDeliveryExpiration()
        fetchOnlyFreeShipmentMobileParameter()

        // The empty collect() keeps the combined pipeline running for the lifetime of
        // viewModelScope, and the work happens inside ProductDetailsHotShotHandler. The first
        // upstream error ends the collection, and catch stops that error from propagating into
        // viewModelScope.
        viewModelScope.launch {
            Flows.combineLatest2(
                boxPricesState,
                hotShotFlow,
                ProductDetailsHotShotHandler(hotShotRepository)
            )
                .catch { ProductErrorHandler(errorReporter) }
                .collect()
        }
        setupRecommendedProductsUpdates()
    }
}
