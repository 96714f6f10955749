/*
 * Drives the product page for either a hot shot or a regular product, chosen by the view type
 * passed in. The init block starts the load, and the loaded details, hot shot, box item, sections
 * and recommendations go into separate state flows. Those flows are combined, first into the item
 * list built by prepareItemsFlow and then, with banner, effect, loading, shopping-list, comparator
 * and chat state, into uiState. User actions either emit navigation commands or set uiEffectState
 * or bannerState. Failures go to errorReporter and usually to a snackbar whose action retries the
 * same call.
 */
package pl.velvirix.feature.product

import java.time.ZoneId
import pl.velvirix.feature.product.common.composables.BuyboxItem
import pl.velvirix.feature.product.common.composables.ProductAvailability2
import pl.velvirix.lib_service.model.BuyBoxItem
import pl.velvirix.lib_service.model.BuyBoxItemType
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.common.uriSource
import pl.velvirix.lib_ui_common.toDeferrableString
import androidx.lifecycle.viewModelScope
import chat.ChatAvailabilityProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.requireValue
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_service.model.PurchaseListOptionType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.usecase.ProductAddToBasketUseCase
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_ui_common.extensions.categoryHierarchy
import pl.velvirix.lib_ui_common.webview.WebViewError
import android.webkit.WebResourceError
import ui.product.ProductBannerItemTag
import ui.product.ProductRecommendationsProductItemTag
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.mapToNullable
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.flattenOptional
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import com.gojuno.koptional.toOptional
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
import pl.velvirix.lib_service.model.CategoryHeader
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductAvailability
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult
import pl.velvirix.lib_service.model.ProducerHeader
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ValidationCode
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.ui.XDBreadcrumbs
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.EnergyLabelItem
import pl.velvirix.feature.product.common.composables.ProductBannersItem
import pl.velvirix.feature.product.common.composables.ProductCommentsItem
import pl.velvirix.feature.product.common.composables.ProductDescriptionItem
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.common.composables.ProductSpecificationSummaryItem
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.ui.PromotionBadgeItem
import ui.product.PhotoWithOverlay
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitType
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.manager.ChatManager
import com.gojuno.koptional.Optional
import ui.product.ProductMaxBuyCountType
import app.hotshot.ProgressData
import app.display.PriceFormatter
import app.product.ProductBasicDataFactory
import app.product.ProductStateMapper
import featureconfig.FeatureConfig

/**
 * Holds one product page's state from construction to clearing. The init block at the end runs
 * after every property initializer above it, so all flows already exist when the first load
 * starts.
 */
@Suppress("LargeClass")
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    chatAvailabilityProvider: ChatAvailabilityProvider,
    chatStateProvider: ChatManager,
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
    internal val nowProvider: Clock,
    shopName: String,
    allCategories: String,
    internal val hotShotRemainingTimeCountdownTimer: CountdownController,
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
    private val createShoppingListUseCase: CreateShoppingListUseCase,
    private val productItemUtil: ProductStateMapper,
    private val descriptionHtmlConverter: (String) -> String?,
    private val dateDeferrableStringUtils: DateTextFormatter,
    private val priceFormatter: PriceFormatter,
    private val chatBubbleProvider: ChatBubbleManager,
    private val productBasicDataCreator: ProductBasicDataFactory,
    private val contentRepository: ContentRepository,
    private val dictionariesRepository: DictionariesRepository,

    private val productAddToBasketUseCase: ProductAddToBasketUseCase,

    private val remoteConfigManager: FeatureConfig,
    ) : NavigationViewModel() {

    // Where one of these job fields is reassigned, the previous run is cancelled first, so a newer
    // load, timer or add-to-cart replaces an older one rather than racing it.
    private var addToCartJob: Job? = null
    private var detailsJob: Job? = null
    private var loadJob: Job? = null
    private var productJob: Job? = null
    private var commentsJob: Job? = null
    private var countdownJob: Job? = null
    private var hotShotTimerJob: Job? = null
    private var recommendationsJob: Job? = null
    private var priceJob: Job? = null

    // The last hot shot loaded by loadHotShot; unlike hotShotFlow, getProduct never clears it, and
    // it feeds the hot shot timer and uiState.
    private val hotShotState = MutableStateFlow<HotShot?>(null)
    private val lastUsedListFlow = MutableStateFlow<String?>(null)
    // Details from the last successful getProduct; reloadProduct reuses their id so a variant
    // chosen on the page is the one reloaded.
    private val boxPricesState = MutableStateFlow<ProductDetails?>(null)
    // The hot shot the page shows; a non-null value makes its product win over boxPricesState
    // everywhere boxPricesFlow is read.
    private val hotShotFlow = MutableStateFlow<HotShot?>(null)
    // Set by getProduct alongside the details; prepareItemsFlow reads departmentState.value
    // directly, so a department change alone does not rebuild the item list.
    private val departmentState = MutableStateFlow<Department?>(null)
    private val categoryState =
        MutableStateFlow<CategoryHeader?>(null)
    private val producerState = MutableStateFlow<ProducerHeader?>(null)

    // Details of the shown product: the hot shot's product when there is one, else the loaded one
    private val boxPricesFlow =
        Flows.combineLatest(boxPricesState, hotShotFlow).map { (productDetails, hotShot) ->
            hotShot?.product ?: productDetails
        }

    // Pairs the customer's shopping lists with the shown product id to get the lists that hold the
    // product. CONFLATED buffering keeps only the newest result for a slow collector. Sharing
    // eagerly with a replay of one means onShoppingListActionClick's first() gets the current
    // lists at once instead of waiting for a new emission.
    val sharedSelectedFlow = Flows
        .combineLatest(
            shoppingListsRepository.uiStateFlow.map { it.toNullable() },
            boxPricesFlow.map { it?.id },
            ShoppingListsWithProductFilter()::invoke
        )
        .buffer(Channel.CONFLATED)
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            1
        )

    // For example, a product kept on two lists yields MULTIPLE, which the action buttons show
    // through EditLists.shopping.
    val mappedSelectedFlow = sharedSelectedFlow
        .map {
            // The lists that hold the product decide how it shows as saved.
            when (it.size) {
                0 -> ProductOnShoppingList.NO
                1 -> ProductOnShoppingList.SINGLE
                else -> ProductOnShoppingList.MULTIPLE
            }
        }

    private val chatEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Decides whether the chat button shows, from the chat state, its availability and the remote
    // chat picker setting, through ChatFabCondition; every emission of the setting reaches the
    // condition as true.
    val chatStateFlow = Flows.combineLatest(
        chatStateProvider.state,
        chatAvailabilityProvider.observeAvailability(),
        remoteConfigManager.observeChatPickerAvailable()
            .map { true },
        ChatFabCondition()::invoke
    )

    // Filled from the OnlyFreeShipmentMobile global parameter by
    // fetchOnlyFreeShipmentMobileParameter and passed to the action buttons through
    // EditLists.buildVersion.
    private val buildVersionState = MutableStateFlow(false)
    // Holds at most one pending snackbar; a newer message overwrites one not yet shown, and
    // onMessageShown clears it.
    private val bannerState = MutableStateFlow<UIMessage?>(null)
    private val priceState = MutableStateFlow(emptyList<String>())
    private val availabilityState = MutableStateFlow<ProductAvailability?>(null)
    // The box item rolled for a product, from fetchBoxPrices; null when the box is inactive.
    // Prices, installment and add-to-cart read it, and each user checks whether it belongs to the
    // shown product.
    private val deferrableTextState = MutableStateFlow<BoxRepository.DetailedRolledItem?>(null)
    private val excludedIds = mutableSetOf<String>()

    // Rebuilt whenever any of its six sources changes; uiState takes the hot shot, details,
    // comparison list and list status for the action buttons from it.
    private val editListsFlowSource =
        Flows.combineLatest(
            buildVersionState,
            hotShotFlow,
            comparatorRepository.productIds,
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

    // Basic product data for the toolbar and for the question screens, recomputed from the shown
    // hot shot, details and box item. With no details yet it carries an empty name, a 0.0 price
    // and no omnibus prices.
    private val productBasicData = Flows.combineLatest(
        hotShotFlow,
        boxPricesFlow,
        deferrableTextState
    ) { hotShot: HotShot?, details: ProductDetails?, box: BoxRepository.DetailedRolledItem? ->
        val omnibusPrices = if (details != null) {
            // A null availability code makes the let below yield null, which booleanOrFalse turns
            // into false.
            val availabilityStatus = details.onlineAvailability.availabilityCode
            omnibusPricesHelper.createOmnibusPrices(
                availabilityStatus?.let {
                    // For example, "available" gives true, while "unavailable",
                    // "temporary_unavailable" or a missing code give false; the price helper gets
                    // that flag.
                    it != "unavailable" && it != "temporary_unavailable"
                }.booleanOrFalse(),
                hotShot,
                if (box != null && box.saleStatus == SaleStatus.Buyable) box else null,
                details.productPromotionInfo,
                details.priceInfo,
                details.promotionGainValue,
                priceFormatter
            )
        } else {
            null
        }
        // The photo goes through orDefault from the hot shot's promotion photo and its thumbnail
        // to the product's main photo and its thumbnail, so a hot shot image is preferred when
        // present.
        productBasicDataCreator.createBasicData(
            details?.id ?: "",
            hotShot?.promotionPhoto?.url
                .orDefault(hotShot?.promotionPhoto?.thumbnailUrl)
                .orDefault(details?.mainPhoto?.url)
                .orDefault(details?.mainPhoto?.thumbnailUrl),
            details?.producer?.id,
            details?.producer?.name ?: "",
            details?.name ?: "",
            omnibusPrices?.sellPrice ?: 0.0,
            hotShot?.product?.priceInfo?.isPriceVisible
                .orDefault(details?.priceInfo?.isPriceVisible)
                .booleanOrFalse()
        )
    }

    // The toolbar shows only name, photo and price; uiState drops this state while no product is
    // shown.
    private val productDetailsMapped = productBasicData.map {
        ProductToolbarState(name = it.name, photoUrl = it.photoUrl, price = it.price)
    }
    // Changed only through setProductWidgetsVisible, after its delay.
    private val productWidgetsVisible = MutableStateFlow(false)
    private val departmentsFlow = Flows.combineLatest(
        departmentsRepository.defaultProductDepartment.map { it.toNullable() },
        departmentState,
        categoryState,
        producerState
    ) { defaultDepartment: Department?, department: Department?, category: CategoryHeader?, producer: ProducerHeader? ->
        ProductDepartmentData(
            defaultDepartment = defaultDepartment,
            productDepartment = department,
            productCategory = category,
            productProducer = producer
        )
    }
    // The hot shot's remaining time handed to buildProductInfo; every change rebuilds the item
    // list.
    internal val countdownFlow = MutableStateFlow(0L)

    // A free delivery cut-off time; handleFreeDeliveryExpiration waits until it and then reloads
    // the product.
    private val freeDeliveryCutoffFlow = MutableStateFlow<java.time.Instant?>(null)
    // One-off dialogs and actions for the screen; the value stays until onDismissDialog,
    // onLoginClick or onClearComparatorClick sets it back to null.
    private val uiEffectState = MutableStateFlow<ProductUiEffect?>(null)
    private val cartId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val cartToken: MutableStateFlow<String?> = MutableStateFlow(null)
    // Accessories of the shown product, filled by setupRecommendedProductsUpdates.
    private val recommendedProductsState = MutableStateFlow(emptyList<ContentZoneProduct>())
    // Comments, questions, photos and badges from loadSections; null until the first load
    // finishes.
    private val sectionsState = MutableStateFlow<ProductDetailsData?>(null)
    // Must stay after the states above it: prepareItemsFlow reads those properties when called,
    // and one declared below this line would still be null here.
    private val itemsFlow = prepareItemsFlow()
    private val dialogState = MutableStateFlow(false)

    private var currentKind = ProductSource.PRODUCT
    // Banner ids that trackBannerImpressions has already logged, so each banner is logged once for
    // the lifetime of this view model.
    private var productIds = mutableListOf<Int>()

    // Ids of recommended products that were already reported as displayed
    private val reportedRecommendationIds = mutableSetOf<String>()

    // The two fixed breadcrumbs in front of the product's category path; onBreadcrumbClick opens
    // the Home tab for Shop and the Categories tab for Groups.
    private val breadcrumbItems = listOf(
        XDBreadcrumbs.XDBreadcrumb(
            name = shopName,
            tag = BreadcrumbTarget.Shop,
        ),
        XDBreadcrumbs.XDBreadcrumb(
            name = allCategories,
            tag = BreadcrumbTarget.Groups,
        )
    )


    // The single state the screen renders. The hot shot and dialog values are ignored, but their
    // emissions still cause a recomputation. Every other source contributes to one field of
    // ProductScreenState.
    val uiState = Flows.combineLatest(
        itemsFlow,
        bannerState,
        hotShotState,
        uiEffectState,
        dialogState,
        isLoading,
        editListsFlowSource,
        chatStateFlow,
        productDetailsMapped,
        productWidgetsVisible,
    ) { items, uiMessage, _, command, _, loading, editLists, showChatFab, toolbar, widgetsVisible ->
        val details = editLists.hotShot?.product ?: editLists.productDetails
        // Derives the main action, its loading flag, the comparison state and the list state; the
        // same object goes both into the action buttons item and into productActionsState.
        val actionsState = productViewModelActionsState(
            loading,
            editLists.hotShot,
            editLists.comparedProducts,
            details?.id,
            details,
            editLists.shopping
        )
        // Scrolling stays off while loading or while the list is empty, and both share and toolbar
        // show only once a product is present.
        ProductScreenState(
            items = items.withActionButtons(actionsState, details, editLists.hotShot),
            uiMessage = uiMessage,
            command = command,
            showShareAction = details != null,
            isScrollEnabled = !loading && items.isNotEmpty(),
            loading = loading,
            productActionsState = actionsState,
            showChatFab = showChatFab,
            productToolbarState = toolbar.takeIf { details != null },
            productWidgetsVisible = widgetsVisible
        )
    }.stateInScope(ProductScreenState.defaultState)

    // Debounces visibility changes: each call cancels the pending one. For example, with a 300 ms
    // delay, calls with true at 0 ms and false at 100 ms apply only false, at 400 ms.
    fun setProductWidgetsVisible(visible: Boolean) {
        priceJob?.cancel()
        priceJob = viewModelScope.launch {
            delay(productWidgetsVisibilityChangeDelayMillis)
            productWidgetsVisible.update { visible }
        }
    }

    /**
     * A ProductMaxBuyCountType.Default badge carries its own count; for any other badge the shown hot
     * shot's maximum buy count is used, and without one the click does nothing.
     */
    internal fun onMaxBuyCountClicked(item: ProductActionButtonsItem) {
        val count = when (val type = item.maxBuyCountType) {
            is ProductMaxBuyCountType.Default -> type.count
            else -> hotShotFlow.value?.maxBuyCount ?: return
        }
        // The buy limit screen opens with the count chosen above.
        emitCommand(
            ProductFragments
                .buyLimit(
                    count
                ).toNavigateCommand()
        )
    }

    // Only Navigate tags act: the command is emitted first and then the tag's onNavigate callback
    // runs. Items with any other tag, or none, do nothing.
    internal fun onBuyboxTagClicked(item: BuyboxSectionItem) {
        when (val tag = item.tag) {
            is BuyboxTag.Navigate -> {
                emitCommand(tag.target)
                tag.onNavigate.invoke()
            }

            else -> Unit
        }
    }

    // Cancelling productJob first stops an earlier hot shot or product load from overwriting this
    // one.
    internal fun loadHotShot(loadNew: Boolean, hotShotId: String) {
        currentKind = ProductSource.HOTSHOT
        productJob?.cancel()
        productJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // loadNew skips the cached hot shot, so a pull to refresh always asks the server.
            when (val result = hotShotRepository.getHotShot(hotShotId, getFromCache = !loadNew).flattenOptional()) {
                is ResponseResult.Success -> {
                    // Both hot shot states take the same value; a null result leaves them null,
                    // and then nothing is added to recent products or loaded below.
                    hotShotState.update { result.value }
                    hotShotFlow.update { result.value }
                    result.value?.let {
                        lastWatchedProductsRepository.addProductToRecent(it.product.id)
                        // loadSections runs inside productJob, so cancelling the job also stops
                        // the section requests.
                        loadSections(it.product.id)
                    }
                }

                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    bannerState.update {
                        // The retry action calls loadHotShot again with the same arguments.
                        result.exception.snackbarFromThrowable(action = { loadHotShot(loadNew, hotShotId) })
                    }
                }
            }.exhaustive
        }
    }

    // Loads one product's details, always bypassing the cache, and makes it the shown product.
    private fun getProduct(productId: String) {
        currentKind = ProductSource.PRODUCT
        productJob?.cancel()
        productJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // The availability in the user's default department comes with the details.
            val department = departmentsRepository.defaultProductDepartment.first().toNullable()
            when (val result = productRepository.getProductDetails(
                id = productId,
                getFromCache = false,
                defaultProductDepartment = department?.id?.toIntOrNull().toOptional()
            )) {
                is ResponseResult.Success -> {
                    boxPricesState.update { result.value }
                    // A loaded product replaces the hot shot shown so far (a variant chosen on a
                    // hot shot's page).
                    hotShotFlow.update { null }
                    // The department stored is the one the request was made with, so the
                    // department sections match the returned details.
                    departmentState.update { department }
                    categoryState.update { result.value.category }
                    producerState.update { result.value.producer }
                    availabilityState.update { result.value.onlineAvailability }
                    lastWatchedProductsRepository.addProductToRecent(result.value.id)
                    loadSections(result.value.id)
                }

                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    bannerState.update {
                        // The retry action loads the same product id again.
                        result.exception.snackbarFromThrowable(action = { getProduct(productId) })
                    }
                }
            }.exhaustive
        }
    }

    // A hot shot always reloads from the server. A product reloads the shown product, which may be
    // a variant chosen since the page opened, falling back to the id the page was opened with.
    internal fun reloadProduct() {
        when (val type = viewType) {
            is ProductViewType.HotShot -> loadHotShot(loadNew = true, type.id)
            is ProductViewType.Product -> getProduct(boxPricesState.value?.id ?: type.id)
        }.exhaustive
    }

    // When the free delivery cut-off passes, the product is loaded again for the new delivery
    // terms.
    private fun handleFreeDeliveryExpiration() {
        // Cancelling countdownJob first keeps only one watcher on freeDeliveryCutoffFlow.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            freeDeliveryCutoffFlow.collect { cutoff ->
                if (cutoff != null) {
                    // For example, a cut-off 90 s ahead waits 90000 ms; a cut-off already past
                    // gives a negative duration, which coerceAtLeast turns into 0, so the reload
                    // starts at once.
                    delay(java.time.Duration.between(nowProvider.now(), cutoff).toMillis().coerceAtLeast(0L))
                    // Clearing the cut-off before reloading means the same value cannot start a
                    // second wait.
                    freeDeliveryCutoffFlow.update { null }
                    reloadProduct()
                }
            }
        }
    }

    // Fetches the OnlyFreeShipmentMobile parameter once per call; a failure leaves
    // buildVersionState at its previous value.
    private fun fetchOnlyFreeShipmentMobileParameter() {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            when (val response =
                globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.OnlyFreeShipmentMobile)
                    .flattenOptional()) {
                is ResponseResult.Failure -> {
                    errorReporter.handleError(response.exception)
                    bannerState.update {
                        // Retry re-runs the whole fetch.
                        response.exception.snackbarFromThrowable(action = {
                            fetchOnlyFreeShipmentMobileParameter()
                        })
                    }
                }

                is ResponseResult.Success -> {
                    // The parameter's value is turned into the flag held in buildVersionState.
                    buildVersionState.update { response.value.toBoolean() }
                }
            }.exhaustive
        }
    }

    internal fun fetchBoxPrices(productId: String) {
        // These runs are not kept in a job, so overlapping calls are not cancelled; whichever
        // finishes last decides deferrableTextState.
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // If the activation check fails, the error is only reported: no snackbar is shown and
            // the box item keeps its previous value.
            when (val activated = boxRepository.isBoxActivated()) {
                is ResponseResult.Failure -> errorReporter.handleError(activated.exception)
                is ResponseResult.Success -> {
                    // An inactive box clears any earlier box item rather than leaving a stale one.
                    if (!activated.value) {
                        deferrableTextState.update { null }
                    } else {
                        // The box item is only requested once the account has been refreshed.
                        val itemInActiveBox: ResponseResult<BoxRepository.DetailedRolledItem?> =
                            when (val refreshed = sessionProvider.refreshAccount()) {
                                is ResponseResult.Failure -> ResponseResult.Failure(refreshed.exception)
                                is ResponseResult.Success -> boxRepository.getRolledItemForProduct(productId)
                            }

                        // A failed account refresh becomes a Failure here, so it is handled the
                        // same way as a failed box item request.
                        when (itemInActiveBox) {
                            is ResponseResult.Success -> deferrableTextState.update { itemInActiveBox.value }
                            is ResponseResult.Failure -> {
                                // Retry reruns the whole sequence, including the activation check
                                // and the account refresh.
                                bannerState.update {
                                    itemInActiveBox.exception.snackbarFromThrowable(action = { fetchBoxPrices(productId) })
                                }
                                errorReporter.handleError(itemInActiveBox.exception)
                            }
                        }.exhaustive
                    }
                }
            }.exhaustive
        }
    }

    // Lets callers report an error through the same errorReporter this class uses.
    internal fun reportError(error: Throwable) = errorReporter.handleError(error)

    /**
     * The action buttons follow the header and the hot shot progress, as in the first commit's
     * item builder (ProductViewModel.7): the main action, the buy limit and the longest rent
     * period's price.
     */
    private fun List<Any>.withActionButtons(
        actions: ProductActionsState,
        details: ProductDetails?,
        hotShot: HotShot?
    ): List<Any> {
        // Before a product loads, or after the item flow has emitted an empty list, there is no
        // header, so the list comes back unchanged.
        if (details == null || firstOrNull() !is ProductHeaderItem) return this
        val limitation = details.productLimitation
        // A hot shot takes precedence even when it has no maximum buy count; then there is no
        // limit, and the product's SKU limit is not used.
        val limit = when {
            hotShot != null -> hotShot.maxBuyCount?.let { ProductMaxBuyCountType.HotShot(it) }
            limitation?.validationCode == ValidationCode.ProductLimitOnSKU -> ProductMaxBuyCountType.Default(limitation.maxBuyCount)
            else -> null
        }
        // Of all rent prices, the one with the longest period is shown; no rent info or an empty
        // price list gives no rent action.
        val rentAction = details.rentInfo?.prices?.maxByOrNull { it.period }?.let {
            ProductActionButtonsItem.RentActionData(priceFormatter.formatPrice(it.price))
        }
        // For example, [header, progress, buybox] puts the buttons at index 2 and [header, buybox]
        // at index 1. A list holding only the header gets index 1, which equals its size, so add
        // appends.
        val index = if (getOrNull(1) is ProgressData) 2 else 1
        return toMutableList().apply {
            add(
                index,
                ProductActionButtonsItem(
                    actions.inComparator,
                    actions.mainAction,
                    actions.mainActionLoading,
                    limit,
                    actions.onShoppingList,
                    rentAction
                )
            )
        }
    }

    /**
     * Builds the product screen's item list from the shown product, its hot shot, box item and the
     * sections loaded with it. The order of the adds is the display order; builders that return
     * null leave no gap.
     */
    private fun prepareItemsFlow(): Flow<List<Any>> = Flows.combineLatest(
        boxPricesFlow,
        hotShotFlow,
        countdownFlow,
        deferrableTextState,
        sectionsState,
        recommendedProductsState
    ) { details, hotShot, remainingTime, boxItem, sections, recommended ->
        // With no product loaded yet nothing is rendered.
        if (details == null) return@combineLatest emptyList<Any>()

        val isHotShot = hotShot != null
        // Badges are empty until the sections have loaded.
        val badges = sections?.badgeDataList.orEmpty()
        val items = mutableListOf<Any?>()
        items.add(
            productItemUtil.buildProductInfo(
                defaultPhotoUrl,
                hotShot,
                details,
                remainingTime,
                boxItem,
                omnibusPricesHelper,
                badges,
                priceFormatter
            )
        )
        items.add(productItemUtil.buildHotShotProgress(hotShot))
        // The department is read from departmentState.value rather than subscribed to. The rows
        // are marked as a box product only when the rolled box item belongs to the shown product.
        items.add(
            buildPurchaseOptions(
                details,
                hotShot,
                departmentState.value,
                boxItem?.productId == details.id
            )
        )
        items.add(buildChargerInfo(details))
        items.add(productItemUtil.buildBadges(badges))
        items.add(productItemUtil.buildVariants(details, omnibusPricesHelper, hotShot, boxItem, priceFormatter))
        items.add(productItemUtil.buildHighlights(details))
        // A description the converter cannot produce becomes an empty string rather than null.
        items.add(productItemUtil.buildDescription(details) { descriptionHtmlConverter(it.toString()).orEmpty() })

        val comments = sections?.featuredComments
        // A null or empty list of featured comments leaves out the comments section.
        if (!comments.isNullOrEmpty()) {
            items.add(productItemUtil.buildFeaturedComments(details, comments, isHotShot))
        }

        val questionsResult = sections?.questionsResult
        val questions = questionsResult?.items.orEmpty()
        // The questions section is left out only for a hot shot without questions. A regular
        // product always gets it, even with no questions, and a hot shot with questions gets it
        // too.
        if (!(isHotShot && questions.isEmpty())) {
            // Each question's id goes into the item's tag; onQuestionClick reads it back as an
            // Int.
            val data = questions.map { question ->
                QuestionsAndAnswersItem.QuestionData(
                    QuestionItem(
                        question.product.id.toString(),
                        question.author.name,
                        question.createTime,
                        dateDeferrableStringUtils.formatDateOrTime(question.createTime),
                        null,
                        false,
                        question.body,
                        null,
                        tag = question.id
                    ),
                    question.answers.totalCount
                )
            }
            // A missing total count shows as 0.
            items.add(QuestionsAndAnswersItem(data, questionsResult?.totalCount.intOrZero(), isHotShot))
        }

        items.add(productItemUtil.buildRecommendations(details, recommended))
        items.add(productItemUtil.buildCategoryTree(breadcrumbItems, details))
        // Builders that returned null drop out here, so absent sections leave no empty rows.
        items.filterNotNull()
    }.catch { e ->
        errorReporter.handleError(e)
        bannerState.update { e.snackbarFromThrowable() }
        emit(emptyList())
    }

    // The buybox rows in display order; a builder that returns null leaves no row.
    private fun buildPurchaseOptions(
        productDetails: ProductDetails,
        hotShot: HotShot?,
        defaultProductDepartment: Department?,
        isBoxProduct: Boolean,
    ): BuyboxItem = BuyboxItem(
        listOfNotNull(
            buildAvailableInfo(productDetails),
            buildNotAvailableInfo(productDetails),
            buildProductAvailability(productDetails),
            buildLastItemsBadge(productDetails),
            buildShipmentInfo(productDetails),
            buildSameDayDeliveryInfo(productDetails, isBoxProduct),
            buildInstallmentInfo(productDetails, hotShot, isBoxProduct),
            buildDepartmentAvailability(productDetails, defaultProductDepartment),
        )
    )

    // Presale wins over the availability code: a presale product shows Available even when its
    // code is "unavailable". Gift cards and ESD products never show it.
    private fun buildAvailableInfo(
        productDetails: ProductDetails,
    ): BuyboxSectionItem? {
        val isPresale = productDetails.marks.orEmpty().contains(ProductMark.PRESALE)
        val availableStatuses = listOf("available", "available_on_request")

        val showAvailable = !productDetails.isGiftCard && !productDetails.isEsd &&
                (isPresale || productDetails.onlineAvailability.availabilityCode in availableStatuses)

        return when {
            // Its tag opens the presale page for presale products and the availability description
            // for the rest.
            showAvailable -> BuyboxSectionItem(
                section = ProductAvailability2.Available(isPresale),
                tag = BuyboxTag.Navigate(
                    if (isPresale) {
                        NavigationRoute.ProductPreSale(productDetails.id).toDestinationArgs()
                    } else {
                        productDetails.availabilityDescriptionRoute().toDestinationArgs()
                    }
                ),
                testTag = "product_available_info",
            )

            else -> null
        }
    }

    // Appears only for ESD products that are not gift cards, while buildAvailableInfo needs a
    // non-ESD product, so the two never both appear.
    private fun buildNotAvailableInfo(
        productDetails: ProductDetails,
    ): BuyboxSectionItem? = when {
        !productDetails.isGiftCard && productDetails.isEsd -> BuyboxSectionItem(
            section = ProductAvailability2.ESD,
            tag = BuyboxTag.Navigate(ProductFragments.esdDescription(productDetails.id).toNavigateCommand()),
        )

        else -> null
    }

    // Missing availability text or tooltip goes to the route as empty strings.
    private fun ProductDetails.availabilityDescriptionRoute() = NavigationRoute.ProductAvailabilityDescription(
        id,
        onlineAvailability.availabilityText.orEmpty(),
        onlineAvailability.availabilityTooltipHtml.orEmpty(),
    )

    private fun buildProductAvailability(productDetails: ProductDetails): BuyboxSectionItem? {
        val productId = productDetails.id
        // A DeliveryDate or DeliveryDateWithCutoff item wins over every status check below it.
        productDetails.buyBox?.buyboxItems
            ?.firstOrNull {
                it.buyboxItemType == BuyBoxItemType.DeliveryDate ||
                    it.buyboxItemType == BuyBoxItemType.DeliveryDateWithCutoff
            }
            ?.let {
                // The delivery date item becomes a generic row whose tag opens the availability
                // description.
                return it.buildBuyBoxItem(
                    tag = BuyboxTag.Navigate(productDetails.availabilityDescriptionRoute().toDestinationArgs()),
                    testTag = "product_delivery_date_info",
                )
            }
        // For example, "unavailable" opens the availability description, "temporary_unavailable"
        // and "available_soon" their own description pages, and any other code, including
        // "available", adds no row here.
        return when (productDetails.onlineAvailability.availabilityCode) {
            "unavailable" -> BuyboxSectionItem(
                ProductAvailability2.ProductUnavailable,
                BuyboxTag.Navigate(productDetails.availabilityDescriptionRoute().toDestinationArgs()),
            )

            "temporary_unavailable" -> BuyboxSectionItem(
                ProductAvailability2.ProductTemporarilyUnavailable,
                BuyboxTag.Navigate(NavigationRoute.ProductTemporarilyUnavailableDescription(productId).toDestinationArgs()),
            )

            "available_soon" -> BuyboxSectionItem(
                ProductAvailability2.ProductAvailableSoon,
                BuyboxTag.Navigate(NavigationRoute.ProductAvailableSoonDescription(productId).toDestinationArgs()),
            )

            else -> null
        }
    }

    // For example, a LAST_ITEMS mark with code "available" gives the badge, while the same mark
    // with "available_soon" gives none.
    private fun buildLastItemsBadge(productDetails: ProductDetails): BuyboxSectionItem? {
        val hasLastItemsMark = productDetails.marks?.contains(ProductMark.LAST_ITEMS) == true
        val isAvailableOnline =
            listOf("available", "available_on_request").contains(productDetails.onlineAvailability.availabilityCode)
        return if (hasLastItemsMark && isAvailableOnline) BuyboxSectionItem(ProductAvailability2.LastItems) else null
    }

    // At most one shipment row comes out, in this order: email delivery for ESD, free delivery,
    // free department delivery, paid delivery. The first type found wins, and gift cards get none.
    private fun buildShipmentInfo(productDetails: ProductDetails): BuyboxSectionItem? {
        if (productDetails.isGiftCard) return null
        val items = productDetails.buyBox?.buyboxItems.orEmpty()
        items.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceEmailESDDelivery }?.let {
            return it.buildBuyBoxItem(
                titleColor = XDResources.Color.Success800,
                tag = BuyboxTag.Navigate(NavigationRoute.ProductEmailDeliveryDescription(productDetails.id).toDestinationArgs()),
            )
        }
        items.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceFreeDelivery }?.let {
            return it.buildBuyBoxItem(
                titleColor = XDResources.Color.Success800,
                tag = BuyboxTag.Navigate(NavigationRoute.ProductFreeShipment(productDetails.id).toDestinationArgs()),
            )
        }
        val shipmentsTag = BuyboxTag.Navigate(NavigationRoute.ProductShipments(productDetails.id).toDestinationArgs())
        items.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPriceFreeDepartment }?.let {
            return it.buildBuyBoxItem(titleColor = XDResources.Color.Success800, tag = shipmentsTag)
        }
        items.firstOrNull { it.buyboxItemType == BuyBoxItemType.DeliveryPricePaidDelivery }?.let {
            return it.buildBuyBoxItem(
                additionalTitleTexts = listOf(
                    ProductAvailability2.Generic.Text.EMPTY,
                    ProductAvailability2.Generic.Text(priceFormatter.formatPrice(it.props.getValue("Price").toDouble())),
                ),
                tag = shipmentsTag,
            )
        }
        return null
    }

    // Both the minimum and the maximum wattage must be present; either one missing, or no charger
    // info at all, gives no item.
    private fun buildChargerInfo(productDetails: ProductDetails): ChargerInfoItem? {
        val chargerInfo = productDetails.chargerInfo ?: return null

        val min = chargerInfo.min
        val max = chargerInfo.max

        if (min == null || max == null) return null

        return ChargerInfoItem(
            minWattage = min,
            maxWattage = max,
            isChargerIncluded = chargerInfo.included,
            isPowerDelivery = chargerInfo.powerDelivery,
        )
    }

    // The same-day delivery row opens the postcode check (ProductSameDayDelivery); nothing else in
    // the tree leads there.
    private fun buildSameDayDeliveryInfo(productDetails: ProductDetails, isBoxProduct: Boolean): BuyboxSectionItem? =
        if (productDetails.isSameDayDeliveryAvailable == true) {
            // A null isSameDayDeliveryAvailable counts as unavailable, since only true passes the
            // check above.
            BuyboxSectionItem(
                ProductAvailability2.SameDayDelivery,
                BuyboxTag.Navigate(
                    NavigationRoute.ProductSameDayDelivery(productDetails.id, isBoxProduct, listEventLocation, null, null)
                        .toDestinationArgs()
                ),
            )
        } else {
            null
        }

    private fun buildInstallmentInfo(
        productDetails: ProductDetails,
        hotShot: HotShot?,
        isBoxProduct: Boolean,
    ): BuyboxSectionItem? {
        // Gift cards and ESD products never get an installment section.
        if (productDetails.isGiftCard || productDetails.isEsd) return null
        // The hot shot's free installment flag and minimum replace the product's when the hot shot
        // gives them; a null value falls back to the product.
        val isFreeInstallment = hotShot?.freeInstallment ?: productDetails.freeInstallment
        val installmentEntryPoint = hotShot?.minimumInstallmentValue ?: productDetails.installmentMinimum
        val isAvailable = productDetails.onlineAvailability.availabilityCode !in listOf("unavailable", "temporary_unavailable")
        // The rolled box item is used only when it belongs to this product and is still buyable.
        val currentBoxItem = deferrableTextState.value?.takeIf {
            it.productId == productDetails.id && it.saleStatus == SaleStatus.Buyable
        }
        // The price offered for installments is computed the same way as productBasicData's, so
        // the dialog gets the price the page shows.
        val totalPrice = omnibusPricesHelper.createOmnibusPrices(
            isAvailable,
            hotShot,
            currentBoxItem,
            productDetails.productPromotionInfo,
            productDetails.priceInfo,
            productDetails.promotionGainValue,
            priceFormatter
        ).sellPrice
        val tag = BuyboxTag.Navigate(
            NavigationRoute.InstallmentDialog(
                InstallmentDialogRoute.Options(
                    productDetails.allowedCreditLines.map { it.id },
                    totalPrice,
                    InstallmentRequestingFragment.Product
                )
            ).toDestinationArgs()
        )
        // A free installment wins over the regular entry-point offer.
        return when {
            isFreeInstallment -> BuyboxSectionItem(ProductAvailability2.FreeInstallment(isBoxProduct), tag, "product_installment_info")
            // For example, a minimum of 49.99 gives an Installment row from 49.99, while 0.0 or
            // null gives no row unless the installment is free.
            installmentEntryPoint != null && installmentEntryPoint > 0.0 -> BuyboxSectionItem(
                ProductAvailability2.Installment(installmentEntryPoint, isBoxProduct),
                tag,
                "product_installment_info"
            )

            else -> null
        }
    }

    private fun buildDepartmentAvailability(
        productDetails: ProductDetails,
        defaultProductDepartment: Department?,
    ): BuyboxSectionItem? {
        // Only products whose buybox carries a DepartmentAvailabilityDepartmentNotSelected item, or
        // that come with the default department's availability, get a department section.
        val buyboxItem = productDetails.buyBox?.buyboxItems
            ?.firstOrNull { it.buyboxItemType == BuyBoxItemType.DepartmentAvailabilityDepartmentNotSelected }
        val departmentTag = BuyboxTag.Navigate(
            NavigationRoute.ProductAvailabilityInDepartments(productDetails.id).toDestinationArgs()
        )
        val availability = productDetails.departmentsAvailability.orEmpty()
            .firstOrNull { it.departmentHeader.id == defaultProductDepartment?.id }
        // No availability entry for the default department counts as zero units and no delivery
        // date.
        val availableUnitsCount = availability?.availableCount ?: 0
        val deliveryDate = availability?.deliveryDate
        // Checked in priority order: units in stock in the favourite department, then a delivery
        // date when none are in stock, then the generic buybox item.
        return when {
            // For example, 3 units in the favourite department show as in stock there. Zero units
            // with a delivery date show as orderable to it. Anything else falls back to the buybox
            // item, or to no row when that is absent.
            defaultProductDepartment != null && availableUnitsCount > 0 -> BuyboxSectionItem(
                ProductAvailability2.ProductInFavouriteDepartment(defaultProductDepartment.name, availableUnitsCount),
                departmentTag,
            )

            defaultProductDepartment != null && deliveryDate != null -> BuyboxSectionItem(
                ProductAvailability2.OrderToFavouriteDepartment(
                    defaultProductDepartment.name,
                    deliveryDate.atZone(ZoneId.systemDefault()).toLocalDate(),
                ),
                departmentTag,
            )

            else -> buyboxItem?.buildBuyBoxItem(
                icon = XDResources.Icon.Salon24.iconSource(),
                tag = departmentTag,
            )
        }
    }

    // Turns a server buybox item into a generic row: the title is its MainText prop followed by
    // any extra texts, and the subtitle is its Subtitle prop. A missing prop shows as empty text.
    private fun BuyBoxItem.buildBuyBoxItem(
        titleColor: XDResources.Color? = null,
        additionalTitleTexts: List<ProductAvailability2.Generic.Text> = emptyList(),
        icon: ImageSource? = null,
        tag: Any? = null,
        testTag: String? = null,
    ): BuyboxSectionItem = BuyboxSectionItem(
        section = ProductAvailability2.Generic(
            title = listOf(ProductAvailability2.Generic.Text(props["MainText"].orEmpty().toDeferrableString(), titleColor)) +
                additionalTitleTexts,
            subtitle = listOf(ProductAvailability2.Generic.Text(props["Subtitle"].orEmpty().toDeferrableString())),
            // Without an explicit icon, the photo from the item type's dictionary entry is used.
            icon = icon ?: dictionariesRepository.buyBoxItems[buyboxItemType]?.photo?.url?.uriSource(),
            additionalBadgeInfoText = null,
        ),
        tag = tag,
        testTag = testTag,
    )

    // Loads the sections shown below the product card: featured comments, questions, comment
    // photos and badges. A failed section is reported and left out.
    private suspend fun loadSections(productId: String) {
        // The four requests run one after another, not in parallel; the section state is written
        // once, after all of them have finished.
        val comments = productRepository.getFeaturedComments(productId, FEATURED_COMMENTS_COUNT)
        val questions = productRepository.getQuestions(
            productId = productId,
            page = 1,
            pageSize = QUESTIONS_PAGE_SIZE,
            includeAlternatives = true,
            filterType = "All"
        )
        val photos = productRepository.getCommentsPhotos(productId)
        val badges = contentRepository.getBadges(productId)
        // Every failed request is reported, but a failure does not stop the others from being
        // shown.
        listOf(comments, questions, photos, badges).filterIsInstance<ResponseResult.Failure<*>>()
            .forEach { errorReporter.handleError(it.exception) }
        sectionsState.update {
            ProductDetailsData(
                product = requireNotNull(boxPricesFlow.first()),
                featuredComments = (comments as? ResponseResult.Success)?.value,
                questionsResult = (questions as? ResponseResult.Success)?.value,
                commentsPhotos = (photos as? ResponseResult.Success)?.value,
                badgeDataList = (badges as? ResponseResult.Success)?.value.orEmpty()
            )
        }
    }

    // The accessories of the shown product; with no product the list is cleared.
    private fun setupRecommendedProductsUpdates() {
        recommendationsJob?.cancel()
        recommendationsJob = viewModelScope.launch {
            // Each emission of boxPricesFlow starts a new accessories request; a failure is
            // reported and the previous list stays.
            boxPricesFlow.collect { details ->
                if (details == null) {
                    recommendedProductsState.update { emptyList() }
                } else {
                    when (val result = contentRepository.getProductCardAccessories(details.id)) {
                        is ResponseResult.Success -> recommendedProductsState.update { result.value.orEmpty() }
                        is ResponseResult.Failure -> errorReporter.handleError(result.exception)
                    }.exhaustive
                }
            }
        }
    }

    // Runs block with the shown product's details; with no product loaded the call does nothing.
    private fun launchWithDetails(block: suspend (ProductDetails) -> Unit) {
        viewModelScope.launch {
            // first() takes the product shown at the moment of the call, so a later load does not
            // change what the block receives.
            boxPricesFlow.first()?.let { block(it) }
        }
    }

    // Creates the list described by the result of the add-list screen and confirms it with a
    // snackbar showing the list's name.
    fun onAddListResult(result: ShoppingListFragmentResult) {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            when (val response = createShoppingListUseCase.createShoppingList(result)) {
                is ResponseResult.Failure -> try {
                    val exception = response.exception
                    errorReporter.handleError(exception)
                    bannerState.update { exception.snackbarFromThrowable() }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                    bannerState.update { exception.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    // A failure in tracking or in building the message turns into an error
                    // snackbar instead of escaping the coroutine.
                    analytics.logLocationSearch(EventLocation.Product, result.listName)
                    bannerState.update {
                        resource(R.string.product_added_to_list, stringArg(result.listName)).snackbarWithDuration()
                    }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                    bannerState.update { exception.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    fun onAddToShoppingListsResult(listsModified: Boolean) {
        // A snackbar with an edit action is shown only when the lists dialog changed the
        // product's lists.
        if (listsModified) {
            bannerState.update {
                resource(R.string.product_added_to_lists).snackbarWithDuration(
                    action = { editShoppingLists() },
                    actionLabel = resource(R.string.edit_lists)
                )
            }
        }
    }

    // Loads the chosen variant as a regular product, which also clears any hot shot on the page.
    fun onSelectProductVariant(item: ProductVariantItem) {
        getProduct(item.variantProductId)
        // The notice that other parameters changed shows at once, without waiting for the variant
        // to load.
        if (item.state == pl.velvirix.ui.composable.XDProductVariant.Data.State.AvailableWithOtherParameterChanges) {
            bannerState.update {
                resource(R.string.product_variant_other_parameters_changed).snackbarWithDuration()
            }
        }
    }

    // The buy limit dialog's confirmation runs the whole add-to-cart again.
    fun onBuyLimitConfirmed() {
        validateAndAddToCart()
    }

    // Reloads every section, not only the questions, for the product shown now.
    fun onShouldRefreshQuestions() {
        launchWithDetails { loadSections(it.id) }
    }

    // Toggles the product in the comparator. If it is already there it is removed; if the
    // comparator is full a dialog offers clearing it. For example, with a limit of 4 and 4
    // compared products the full dialog shows.
    fun compareProduct() {
        launchWithDetails { productDetails ->
            val compared = comparatorRepository.productIds.first()
            if (compared.contains(productDetails.id)) {
                comparatorRepository.removeProduct(productDetails.id)
                bannerState.update { resource(R.string.product_removed_from_comparison).snackbarWithDuration() }
            } else if (compared.size >= comparatorRepository.maxComparedProducts) {
                uiEffectState.update { ProductUiEffect.ShowComparatorFullDialog }
            } else {
                when (val result = comparatorRepository.addProducts(listOf(productDetails.id), ignoreDuplicateProducts = false, ignoreExcessiveProducts = false)) {
                    is ResponseResult.Success -> uiEffectState.update { ProductUiEffect.ShowProductAddedToComparatorDialog }
                    is ResponseResult.Failure -> {
                        errorReporter.handleError(result.exception)
                        // The retry action runs the whole check again, including the
                        // full-comparator case.
                        bannerState.update { result.exception.snackbarFromThrowable(action = { compareProduct() }) }
                    }
                }.exhaustive
            }
        }
    }

    fun onShoppingListActionClick() {
        viewModelScope.launch {
            // Sign-in state, current product id and the customer's lists that hold the product
            val combined = ResponseResults.zip3(
                sessionProvider.observeAuthState().firstAsResult(),
                boxPricesFlow.map { it?.id }.firstAsResult().requireValue(),
                sharedSelectedFlow.firstAsResult(),
            )
            val result = when (combined) {
                is ResponseResult.Failure -> ResponseResult.Failure(combined.exception)
                is ResponseResult.Success -> try {
                    val (isEnabled, productId, lists) = combined.value
                    // Branch order matters: a signed-out user is asked to log in whatever the lists
                    // hold. On no list the product is added, from exactly one it is removed, and
                    // several open list editing.
                    when {
                        !isEnabled -> showLoginDialog()
                        lists.isEmpty() -> addToListFlow(productId)
                        lists.size == 1 -> {
                            val list = lists.first()
                            removeFromListFlow(list.id, productId, list.name)
                        }
                        else -> editListsFlow()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
            // Each branch reports through its own try block, so a failure while showing the error
            // does not escape the coroutine.
            when (result) {
                is ResponseResult.Failure -> try {
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    bannerState.update { exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    bannerState.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    result.value
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    bannerState.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    // The customer's saved preference decides whether the product goes straight to the last used
    // list or the lists dialog opens. Since this when is an expression over the enum, a new
    // PurchaseListOptionType constant must be handled before this compiles.
    private suspend fun addToListFlow(productId: String): ResponseResult<Unit> =
        when (val cartOption = shoppingListsRepository.getShoppingListsOptions()) {
            is ResponseResult.Success ->
                try {
                    when (cartOption.value) {
                        PurchaseListOptionType.SAVE_TO_LAST_USED -> addToLastUsedListFlow(productId)
                        PurchaseListOptionType.ASK_WHICH_LIST, PurchaseListOptionType.UNKNOWN -> editListsFlow()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            is ResponseResult.Failure -> ResponseResult.Failure(cartOption.exception)
        }

    // The product goes to the list updated last, as the assistant's lists action does; with no
    // list yet the lists dialog opens.
    private suspend fun addToLastUsedListFlow(productId: String): ResponseResult<Unit> {
        // For example, with lists last updated yesterday and today, today's list is chosen. A null
        // or empty list set opens the dialog instead.
        val lastUsedList = shoppingListsRepository.uiStateFlow.first().toNullable()
            ?.maxByOrNull { it.lastUpdate } ?: return editListsFlow()
        // One unit is added, and the snackbar names the list only when the repository reports
        // success.
        return shoppingListsRepository.addProductToShoppingList(lastUsedList.id, productId, 1).onSuccess {
            bannerState.update {
                resource(R.string.product_added_to_list, stringArg(lastUsedList.name)).snackbarWithDuration()
            }
        }
    }

    private suspend fun editListsFlow(): ResponseResult<Unit> {
        // Suspends until the product is known, so the dialog never opens without one; its id goes
        // to the dialog route.
        var result = boxPricesFlow.map { it?.id }.filterNotNull().firstAsResult()
        if (result is ResponseResult.Success) {
            try {
                emitCommand(
                    NavigationRoute.ShoppingListsDialog(
                        ShoppingListsDialogRoutes.AddToLists(AddToShoppingListsRequestingScreen.Product(result.value))
                    ).toDestinationArgs()
                )
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        // The product id has served its purpose, so only success or failure is passed on.
        return result.toUnit()
    }

    // Runs from the Edit lists snackbar action, outside any result flow, so failures are reported
    // here.
    private fun editShoppingLists() {
        viewModelScope.launch {
            when (val result = editListsFlow()) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                    bannerState.update { result.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    bannerState.update { e.snackbarFromThrowable() }
                }
                is ResponseResult.Success -> try {
                    result.value
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    bannerState.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    // Returns success so that asking for login is not treated as an error by
    // onShoppingListActionClick.
    private fun showLoginDialog(): ResponseResult<Unit> {
        uiEffectState.update { ProductUiEffect.ShowLoginDialog }
        return successUnit()
    }

    private suspend fun removeFromListFlow(
        listId: String,
        productId: String,
        listName: String,
    ): ResponseResult<Unit> {
        // This succeeds only when the removal succeeds. If tracking or the banner then throws, the
        // result becomes a Failure even though the product has already left the list.
        var result = shoppingListsRepository.removeProductFromShoppingList(listId, productId)
        if (result is ResponseResult.Success) {
            try {
                analytics.logRemoveFromShoppingList()
                bannerState.update {
                    resource(R.string.product_removed_from_list, stringArg(listName)).snackbarWithDuration()
                }
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        return result
    }

    // The share sheet gets the product link label as its subject and the product's web page
    // address as its text.
    fun openShareProductSheet() {
        launchWithDetails { productDetails ->
            uiEffectState.update {
                ProductUiEffect.OpenShareChooser(
                    resource(R.string.product_link),
                    productDetails.webUrl
                )
            }
        }
    }

    // Cancels any add-to-cart still running, so repeated taps leave a single request. The campaign
    // and experience ids come only from a regular product view; a hot shot view passes none.
    fun validateAndAddToCart() {
        addToCartJob?.cancel()
        addToCartJob = viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // With no product shown, nothing is added and the loading counter is released.
            val productDetails = boxPricesFlow.first() ?: return@launchWithLoadingCounter
            val product = viewType as? ProductViewType.Product
            productAddToBasketUseCase.addToBasket(
                productDetails = productDetails,
                isProductInBoxRolledItems = deferrableTextState.value != null,
                listEventLocation = listEventLocation,
                campaignId = product?.campaignId,
                experienceId = product?.experienceId,
                onNavigate = { emitCommand(it) },
                onProductBuyCountExceeded = { exception ->
                    uiEffectState.update {
                        // A buy count over the limit opens a dialog; confirming it calls
                        // onBuyLimitConfirmed, which starts this method again.
                        ProductUiEffect.ShowProductBuyCountLimitDialog(exception.limitType, exception.buyCountLimit)
                    }
                },
                onFailure = { error ->
                    errorReporter.handleError(error)
                    bannerState.update { error.snackbarFromThrowable(action = { validateAndAddToCart() }) }
                }
            )
        }
    }

    fun specsButtonClick() {
        launchWithDetails { emitCommand(ProductFragments.productSpecification(it.id).toNavigateCommand()) }
    }

    fun onReviewsClick() {
        openComments(null)
    }

    // A null comment id opens the comment list without a chosen comment; the flag tells the
    // comments screen whether a hot shot is shown.
    private fun openComments(commentId: String?) {
        launchWithDetails {
            emitCommand(NavigationRoute.ProductComments(it.id, commentId, hotShotFlow.value != null).toDestinationArgs())
        }
    }

    // Submitting a question opens the same screens as clicking it.
    fun onQuestionSubmit(question: QuestionsAndAnswersItem.QuestionData) = onQuestionClick(question)

    // A question without answers opens the answer form, any other the list of its answers.
    fun onQuestionClick(question: QuestionsAndAnswersItem.QuestionData) {
        viewModelScope.launch {
            val basicData = productBasicData.first()
            // A tag that is not an Int ends the click without navigating.
            val questionId = question.question.tag as? Int ?: return@launch
            val questionData = pl.velvirix.lib_ui_common.product.model.ProductQuestionData(
                id = questionId,
                authorName = question.question.authorName,
                publicationDate = question.question.publicationDate,
                question = question.question.question
            )
            // For example, a question with 0 answers opens the answer form and one with 2 answers
            // opens the answer list.
            if (question.answerCount == 0) {
                emitCommand(
                    NavigationRoute.ProductAskOrAnswer(
                        pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType.Answer(questionData),
                        basicData,
                        question.question.productId
                    ).toDestinationArgs()
                )
            } else {
                emitCommand(
                    NavigationRoute.ProductAnswers(
                        basicData,
                        questionData,
                        question.question.productId,
                        hotShotFlow.value != null
                    ).toDestinationArgs()
                )
            }
        }
    }

    fun onCommentClick(comment: ProductCommentsItem.Comment) = openComments(comment.commentId)

    fun onEnergyLabelItemClick(item: EnergyLabelItem) {
        // Items without an EnergyLabelTag do nothing; the dialog gets the label image address.
        val tag = item.tag as? EnergyLabelTag ?: return
        uiEffectState.update { ProductUiEffect.ShowEnergyLabelDialog(tag.energyLabelImageUrl) }
    }

    fun onEnergyLabelItemAction(item: EnergyLabelItem) {
        // The same tag's info address opens as a PDF.
        val tag = item.tag as? EnergyLabelTag ?: return
        uiEffectState.update { ProductUiEffect.OpenPdf(url = tag.energyLabelInfoUrl) }
    }

    // The question list gets the basic product data and whether a hot shot is shown.
    fun onSeeAllClick() {
        viewModelScope.launch {
            val basicData = productBasicData.first()
            emitCommand(ProductFragments.productQuestions(basicData, hotShotFlow.value != null).toNavigateCommand())
        }
    }

    fun onGalleryItemClick(item: ChargerInfoItem) {
        // The charger screen takes the wattages as Float values.
        emitCommand(
            ProductFragments.chargerInfo(
                item.minWattage.toFloat(),
                item.maxWattage.toFloat(),
                item.isChargerIncluded,
                item.isPowerDelivery
            ).toNavigateCommand()
        )
    }

    // Group and category breadcrumbs navigate only when their id is present; any other tag does
    // nothing.
    fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb) {
        when (val target = breadcrumb.tag) {
            is BreadcrumbTarget.Shop -> emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Home))
            is BreadcrumbTarget.Groups -> emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Categories))
            is BreadcrumbTarget.Group -> target.id?.let { id ->
                emitCommand(NavigationRoute.CategoriesList(CategoriesScreenContent.Group(id)).toDestinationArgs())
            }
            is BreadcrumbTarget.Category -> target.categoryId?.let { categoryId ->
                emitCommand(
                    NavigationRoute.CategoriesList(CategoriesScreenContent.Category(categoryId, target.groupId)).toDestinationArgs()
                )
            }
            else -> Unit
        }
    }

    fun onLinkClick(item: ProductVariantGroupItem) {
        // Link items carry the id of the feature description.
        val descriptionId = item.description ?: return
        emitCommand(NavigationRoute.FeatureDescription(descriptionId, item.title).toDestinationArgs())
    }

    // The variants dialog gets the group's title and variant items, and its result comes back
    // through onSelectProductVariant.
    fun onProductVariantClick(item: ProductVariantGroupItem) {
        emitCommand(
            NavigationRoute.ProductVariantsDialog(
                ProductVariantsRoutes.ProductVariants.Data(item.title, item.items),
                ProductVariantsRequestingFragment.Product
            ).toDestinationArgs()
        )
    }

    fun onBannerClick(item: ProductBannersItem.ProductBanner) {
        // Promotions open at the clicked banner's index.
        launchWithDetails { emitCommand(NavigationRoute.ProductPromotions(it.id, item.index).toDestinationArgs()) }
    }

    internal fun onInfoItemClick(item: BuyboxSectionItem) = onBuyboxTagClicked(item)

    fun onOfferClick(item: ProductDescriptionItem) {
        launchWithDetails { emitCommand(ProductFragments.productDescription(it.id).toNavigateCommand()) }
    }

    fun onBackClick() = navigateBack()

    fun onRelatedClick(data: ProductHeaderItem) {
        launchWithDetails { emitCommand(NavigationCommand.OpenChromeTabIfPossible(it.webUrl)) }
    }

    fun onBannersShown(list: List<ProductBannersItem.ProductBanner>) = trackBannerImpressions(list)

    fun onItemsLoaded(items: List<ProductRecommendationsItem.ProductData>) = onRecommendedProductsDisplayed(items)

    // Each banner's tag must be a ProductBannerItemTag, or the cast throws ClassCastException. For
    // example, banners 7 and 8 are logged on the first call, and a later call with 8 and 9 logs
    // only 9.
    fun trackBannerImpressions(items: List<ProductBannersItem.ProductBanner>) {
        val analyticsBanners = items.filterNot {
            (it.tag as ProductBannerItemTag).bannerId in productIds
        }

        for (banner in analyticsBanners) {
            val tag = banner.tag as ProductBannerItemTag
            analytics.logOrderDetails(
                AnalyticsPromotion(
                    bannerLocation = tag.bannerType.typeName,
                    bannerIndex = banner.index,
                    promotionId = tag.bannerId.toString(),
                    promotionName = banner.title,
                )
            )
            productIds.add(tag.bannerId)
        }
    }

    // Ids are marked as reported before sending, so a failed report is not retried for those
    // products. With no product loaded, the ids are still marked and nothing is sent.
    fun onRecommendedProductsDisplayed(items: List<ProductRecommendationsItem.ProductData>) {
        val newItems = items.filter { !reportedRecommendationIds.contains(extractProductId(it)) }
        reportedRecommendationIds.addAll(newItems.map { extractProductId(it) })
        if (newItems.isNotEmpty()) {
            launchWithDetails { productDetails ->
                viewModelScope.launch {
                    // The report runs in its own coroutine, separate from the one that read the
                    // product.
                    reportRecommendationsDisplayed(productDetails, newItems)
                }
            }
        }
    }

    private fun extractProductId(item: ProductRecommendationsItem.ProductData): String =
        (item.tag as ProductRecommendationsProductItemTag).id

    // Sends one view-item-list event for the given recommendations, with the shown hot shot read
    // at send time.
    private suspend fun reportRecommendationsDisplayed(
        productDetails: ProductDetails,
        products: List<ProductRecommendationsItem.ProductData>
    ) {
        when (val hotShotResult = hotShotFlow.firstAsResult()) {
            is ResponseResult.Failure -> {
                try {
                    errorReporter.handleError(hotShotResult.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }
            is ResponseResult.Success -> {
                try {
                    val hotShot = hotShotResult.value

                    // A gift card's list is reported as substitutes whether or not a hot shot is
                    // shown. Otherwise the location depends on whether a hot shot is shown.
                    val eventLocation = if (!productDetails.isGiftCard) {
                        if (hotShot != null) {
                            EventLocation.RecommendedInHotShot
                        } else {
                            EventLocation.RecommendedInProduct
                        }
                    } else {
                        EventLocation.SubstituteInProduct
                    }

                    viewItemListEventsHandler.send(
                        ViewItemListEventsHandler.ViewItemListEventData(
                            eventLocation = eventLocation,
                            products = products.map { product ->
                                val productItem = product.tag as ProductRecommendationsProductItemTag
                                // The category levels come from the recommendation tag's group,
                                // parent category and category.
                                val categories = categoryHierarchy(
                                    topCategoryName = productItem.groupName,
                                    topCategoryId = productItem.groupId,
                                    parentCategoryName = productItem.parentCategoryName,
                                    parentCategoryId = productItem.parentCategoryId,
                                    categoryName = productItem.categoryName,
                                    categoryId = productItem.categoryId
                                )

                                val price = product.price
                                AnalyticsProduct(
                                    category = categories.category,
                                    parentCategory = categories.parentCategory,
                                    topCategory = categories.topCategory,
                                    producerName = productItem.producerName,
                                    id = productItem.id,
                                    name = productItem.name,
                                    price = price,
                                    itemListName = eventLocation.location
                                )
                            }
                        )
                    )
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }
        }.exhaustive
    }

    // Reports a failed web page load with its address, error code and description, and shows a
    // snackbar with no retry action.
    fun onWebError(url: String, resourceError: WebResourceError) {
        val webViewError = WebViewError(
            url = url,
            errorCode = resourceError.errorCode,
            description = resourceError.description.toString()
        )
        errorReporter.handleError(webViewError)
        bannerState.update {
            webViewError.snackbarFromThrowable()
        }
    }

    // The screen tracker records the hot shot or the product page as the current screen.
    private fun onScreenDisplayed() {
        launchWithDetails {
            // The choice between hot shot and product is made when the product is read, after the
            // first load has set the states.
            if (hotShotFlow.value != null) currentScreenManager.openHotShot(it.id) else currentScreenManager.openProduct(it.id)
        }
    }

    // Runs on every start of the screen, so the screen is tracked again and the hot shot timer
    // restarts after each onStop.
    fun onStart() {
        onScreenDisplayed()
        setupHotShotTimerUpdates()
    }

    // The hot shot's timer runs from its end less the server time delta (server ahead of the
    // device), restarted with each shown hot shot and each start of the screen.
    private fun setupHotShotTimerUpdates() {
        hotShotTimerJob?.cancel()
        hotShotTimerJob = viewModelScope.launch {
            // A failed server time request gives a null delta, and the collector receives that
            // null with every hot shot.
            val serverTimeDelta = timeRepository.getServerTimeDelta().getOrNull()
            hotShotState.map { it to serverTimeDelta }.collect(HotShotRemainingTimeCollector(this@ProductViewModel))
        }
    }

    // The countdowns stop while the screen is not visible.
    fun onStop() {
        // Only the countdown timers stop here; the flows and jobs keep running.
        hotShotRemainingTimeCountdownTimer.stop()
        remainingTimeForProductAvailabilityCountdownTimer.stop()
        remainingTimeForProductFreeDeliveryCountdownTimer.stop()
        boxRemainingTimeCountdownTimer.stop()
    }

    fun onProductDataChanged(product: ProductRecommendationsItem.ProductData) = Unit

    // Dismissing any dialog clears the pending effect so it does not show again.
    fun onDismissDialog() = uiEffectState.update { null }

    // A photo with an overlay icon opens the gallery at the String in its tag, falling back to its
    // photo address when the tag is not a String. A photo without an overlay always opens at its
    // photo address.
    fun onPhotoClick(photo: PhotoWithOverlay) {
        launchWithDetails { product ->
            val request = (photo.tag as? String)?.takeIf { photo.overlayIcon != null } ?: photo.photoUrl
            emitCommand(ProductFragments.productGallery(request, product.id).toNavigateCommand())
        }
    }

    fun onTradeInClick() {
        // The trade-in web view starts at the product's web page.
        launchWithDetails { uiEffectState.update { _ -> ProductUiEffect.InitializeTradeInWebView(it.webUrl) } }
    }

    fun onSectionClick(item: PromotionBadgeItem) {
        // Promotions open at the badge's own product and badge id, without reading the shown
        // product.
        emitCommand(NavigationRoute.ProductPromotions(item.productId, item.badgeId).toDestinationArgs())
    }

    fun onTileClick(item: ProductSpecificationSummaryItem) = specsButtonClick()

    // ProductFragment's listener passes these on; nothing on the product page reports them and
    // nothing in the tree tells what they do, so they change nothing.
    fun onScrolled(dx: Int, dy: Int) = Unit

    // The product screen reports whether its action buttons have scrolled away (ChatVisibilityEffect).
    fun onFullscreenChanged(isFullscreen: Boolean) = setProductWidgetsVisible(isFullscreen)

    fun onCollapseSection() = Unit

    fun onExpandClick() = Unit

    fun onLoadMore() = Unit

    fun onPlayVideoClick() = Unit

    // ASK_FOR_SIMILAR_PRODUCTS needs no product and navigates at once. The other actions wait for
    // the shown product, and SOLD_OUT opens it as a regular product page with the hot shot event
    // location.
    fun onMainActionClick(action: ProductMainAction) {
        when (action) {
            ProductMainAction.ADD_TO_BASKET -> validateAndAddToCart()
            ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS -> emitCommand(ProductFragments.askForSimilarProducts().toNavigateCommand())
            ProductMainAction.CHECK_SIMILAR_PRODUCTS -> launchWithDetails {
                emitCommand(ProductFragments.similarProducts(it.id).toNavigateCommand())
            }
            ProductMainAction.NOTIFY_ABOUT_AVAILABILITY -> launchWithDetails {
                emitCommand(NavigationRoute.ProductTemporarilyUnavailableDescription(productId = it.id).toDestinationArgs())
            }
            ProductMainAction.SOLD_OUT -> launchWithDetails {
                emitCommand(
                    NavigationRoute.Product(ProductViewType.Product(it.id), EventLocation.HotShot).toDestinationArgs()
                )
            }
        }.exhaustive
    }

    // The warranty click runs the same handler as the maximum buy count badge.
    internal fun onWarrantyClick(item: ProductActionButtonsItem) = onMaxBuyCountClicked(item)

    fun onChatClick() = uiEffectState.update { ProductUiEffect.OpenChat }

    // Saving to shopping lists asks a signed-out user to log in; the product page stays below.
    fun onLoginClick() {
        // The login dialog effect is cleared first, so it does not show again when the user
        // returns.
        uiEffectState.update { null }
        emitCommand(
            NavigationRoute.Login(
                pl.velvirix.lib_ui_common.RedirectTo.None,
                pl.velvirix.lib_ui_common.login.LoginTrigger.None
            ).toDestinationArgs()
        )
    }

    // The comparator is emptied and this product is added in place of the ones there.
    fun onClearComparatorClick() {
        uiEffectState.update { null }
        comparatorRepository.clear()
        compareProduct()
    }

    fun onMessageShown() = bannerState.update { null }

    // The snackbar's button runs the shown message's action (Edit lists reopens the lists dialog).
    fun onSnackbarActionClick() {
        // The action is read before clearing, since onMessageShown drops the message that holds
        // it; it is then run with a null argument.
        val action = bannerState.value?.action
        onMessageShown()
        action?.invoke(null)
    }

    fun onGoToComparatorClick() = emitCommand(NavigationRoute.Comparator.toDestinationArgs())

    fun onGoToBasketClick() = emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Checkout))

    // Opens the promotions from the first banner, index 0; with no product shown nothing happens.
    fun onAllProductBannersClick() {
        viewModelScope.launch {
            when (val result = boxPricesFlow.firstAsResult()) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                }

                is ResponseResult.Success -> try {
                    val details = result.value
                    if (details != null) {
                        emitCommand(NavigationRoute.ProductPromotions(details.id, 0).toDestinationArgs())
                    }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                }
            }
        }
    }

    fun onRentActionClick() {
        launchWithDetails { emitCommand(ProductFragments.rentingFragment(it.id).toNavigateCommand()) }
    }

    fun onShowAllAlternativeProductsClick() {
        launchWithDetails { emitCommand(ProductFragments.similarProducts(it.id).toNavigateCommand()) }
    }

    fun onProductPromotionInfoClick() {
        launchWithDetails { product ->
            val promotion = product.productPromotionInfo ?: return@launchWithDetails
            val code = promotion.code ?: return@launchWithDetails
            emitCommand(
                ProductFragments.promotionInfo(
                    code,
                    promotion.customerLimit.intOrZero(),
                    promotion.promotionEndDate.toEpochMilli()
                ).toNavigateCommand()
            )
        }
    }

    fun onAskQuestionClick() {
        viewModelScope.launch {
            // The question form gets the product's basic data and its id.
            val basicData = productBasicData.first()
            emitCommand(
                NavigationRoute.ProductAskOrAnswer(
                    pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType.Question,
                    basicData,
                    basicData.id
                ).toDestinationArgs()
            )
        }
    }

    fun onAddCommentClick() {
        launchWithDetails { emitCommand(NavigationRoute.AddProductComment(it.id).toDestinationArgs()) }
    }

    // Breadcrumb tags tell onBreadcrumbClick what to open. isConsumed is declared in the base
    // class body, so the data classes leave it out of equals and hashCode; it can only be set
    // once, through markConsumed.
    sealed class BreadcrumbTarget {
        var isConsumed = false
            private set

        fun markConsumed() {
            isConsumed = true
        }

        data object Groups : BreadcrumbTarget()
        data class Group(val id: String?) : BreadcrumbTarget()
        data class Category(val categoryId: String?, val groupId: String?) :
            BreadcrumbTarget()

        data object Shop : BreadcrumbTarget()
    }

    sealed class BuyboxTag {
        /**
         * A new lambda never equals another, so without the equals below, items rebuilt with the
         * same target would never compare equal.
         */
        data class Navigate(
            val target: NavigationCommand,
            val onNavigate: () -> Unit = {}
        ) : BuyboxTag() {

            // Equality ignores the onNavigate callback.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing classes keeps a Navigate from equalling any other subclass that might
                // have the same fields.
                if (javaClass != other?.javaClass) return false
                other as Navigate
                return target == other.target
            }

            // Uses only the target, matching equals, so equal tags hash alike.
            override fun hashCode(): Int = target.hashCode()
        }
    }

    // Held in uiEffectState; the screen acts on the current effect until one of the clearing calls
    // sets it to null.
    sealed class ProductUiEffect {
        data object ShowLoginDialog : ProductUiEffect()
        data object ShowProductAddedToComparatorDialog : ProductUiEffect()
        data object ShowProductAlreadyInComparatorDialog : ProductUiEffect()

        data class ShowProductBuyCountLimitDialog(
            val limitType: ProductBuyCountLimitType,
            val buyCountLimit: Int,
        ) : ProductUiEffect()

        data class ShowEnergyLabelDialog(val energyLabelIconUrl: String) : ProductUiEffect()

        data object OpenChat : ProductUiEffect()
        data object ShowComparatorFullDialog : ProductUiEffect()
        data class CopyToClipboard(
            val clipDataLabel: DeferrableString,
            val clipDataContent: String,
        ) : ProductUiEffect()

        data class OpenShareChooser(
            val shareIntentSubject: DeferrableString,
            val shareIntentText: String,
        ) : ProductUiEffect()

        data class InitializeTradeInWebView(val url: String) : ProductUiEffect()
        data class OpenPdf(val url: String) : ProductUiEffect()
    }

    // What the toolbar shows once the action buttons have scrolled away; the price arrives already
    // formatted.
    data class ProductToolbarState(
        val name: String,
        val photoUrl: String?,
        val price: DeferrableString
    )

    // Built by productViewModelActionsState, then used both by the action buttons item and by the
    // screen state.
    data class ProductActionsState(
        val inComparator: ProductInComparator,
        val mainAction: ProductMainAction,
        val mainActionLoading: Boolean,
        val onShoppingList: ProductOnShoppingList
    )

    // The image address is used for the label dialog and the info address for the PDF.
    internal data class EnergyLabelTag(
        val energyLabelImageUrl: String,
        val energyLabelInfoUrl: String,
    )

    internal data class ProductData(
        val defaultProductDepartment: Department?,
        val featuredComments: List<ProductComment>?,
        val questionsResult: QuestionsQueryResult<QuestionVm>?,
        val commentsPhotos: List<ProductCommentPhotoData>?
    )

    // What the action buttons and the toolbar are built from.
    private data class EditLists(
        val buildVersion: Boolean,
        val hotShot: HotShot?,
        val comparedProducts: List<String>,
        val lastUsedList: String?,
        val productDetails: ProductDetails?,
        val shopping: ProductOnShoppingList,
    )

    private data class ProductDepartmentData(
        val defaultDepartment: Department?,
        val productDepartment: Department?,
        val productCategory: CategoryHeader?,
        val productProducer: ProducerHeader?,
    )

    // Records whether the last load asked for a hot shot or for a product.
    private enum class ProductSource {
        HOTSHOT, PRODUCT
    }

    private companion object {
        @Deprecated("Probably redundant")
        const val LEGACY_LIMIT = 5
        /**
         * loadSections asks for this many featured comments and this page size of questions,
         * taking only the first page.
         */
        const val FEATURED_COMMENTS_COUNT = 3
        const val QUESTIONS_PAGE_SIZE = 5
    }

    init {
        // A hot shot view always skips the cache on the first load, as loadNew is true.
        when (viewType) {
            is ProductViewType.HotShot -> {
                loadHotShot(loadNew = true, viewType.id)
            }

            is ProductViewType.Product -> {
                getProduct(viewType.id)
            }
        }.exhaustive

        // Started after the first load is requested, but neither waits for it.
        handleFreeDeliveryExpiration()
        fetchOnlyFreeShipmentMobileParameter()

        // Feeds every change of the loaded details and hot shot to ProductDetailsHotShotHandler,
        // and an error from it to ProductErrorHandler. collect() only keeps the chain running for
        // the view model's lifetime.
        viewModelScope.launch {
            Flows.combineLatest(
                boxPricesState,
                hotShotFlow,
                ProductDetailsHotShotHandler(this@ProductViewModel)::invoke
            )
                .catch { ProductErrorHandler(this@ProductViewModel).invoke(it) }
                .collect()
        }
        // From now on, every shown product triggers its own accessories request.
        setupRecommendedProductsUpdates()
    }
}
