/*
 * Backs a hot-shot product screen. At construction it seeds several state flows from repository
 * caches keyed by productId. It derives a countdown text from the hot shot's opening time and
 * turns UI callbacks into navigation commands, dialog effects and snackbar messages. Callbacks
 * reach it through the lazily built handle, which binds each handler by reference. Many handlers
 * first obtain the current product details, either through launchWithDetails or from the first
 * value of getBoxPricesFlow, before they navigate or update uiEffectState or snackbarState.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.EnergyLabelItem
import pl.velvirix.feature.product.common.composables.ProductBannersItem
import pl.velvirix.feature.product.common.composables.ProductDescriptionItem
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.longOrZero
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.common.ComparatorFullException
import pl.velvirix.lib_repository.common.ProductAlreadyInComparisonException
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_analytics.AnalyticsEvents
import ui.product.PhotoWithOverlay
import pl.velvirix.lib_repository.Department
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_ui_common.ContentRepository
import pl.velvirix.lib_ui_common.DateTextFormatter
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Every cache lookup made while the fields below are initialised uses productId, so these fields
 * hold values for that one product from the first frame.
 */
class ProductViewModel @Inject constructor(
    private val productId: Long,
    private val productRepository: ProductRepository,
    private val basketRepository: BasketRepository,
    private val comparatorRepository: ComparatorRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val productRepository2: HotShotRepository,
    private val contentState: ContentRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val shoppingListRepository: RecentProductsRepository,
    private val manager: ScreenTracker,
    private val buildVersionProvider: BuildVersionChecker,
    private val dateTextFormatter: DateTextFormatter,
    private val analytics: AnalyticsEvents,
    private val accountService: AccountService,
) : NavigationViewModel() {

    /**
     * Seeded from the HotShotRepository cache, converted with toOnlyProductEventState;
     * onAuctionEnded later copies it with only auctionEventState replaced.
     */
    private val productState: MutableStateFlow<ProductEventState> =
        MutableStateFlow(productRepository2.getProductOrNull(productId).toOnlyProductEventState(productId))

    /**
     * Seeded from the ProductRepository cache; its value feeds hotShotSinceWithProductId, so a
     * cached hot shot with an opening time yields a countdown without waiting for a refresh.
     */
    private val hotShotState: MutableStateFlow<HotShot?> =
        MutableStateFlow(productRepository.getProductOrNull(productId))

    private val similarProductsState: MutableStateFlow<Similar?> =
        MutableStateFlow(productRepository.getSimilarOrNull(productId))

    /**
     * Starts from the cached notification, mapped through toNotificationState.
     */
    private val productNotificationState: MutableStateFlow<NotificationState> =
        MutableStateFlow(productRepository.getNotificationOrNull(productId).toNotificationState())

    /**
     * Starts null; onPhotoClick reads its first value, and a null list counts as having no photos
     * in the media check.
     */
    private val photoState: MutableStateFlow<List<Long>?> = MutableStateFlow(null)

    /**
     * Holds at most one pending dialog or effect; any non-null value makes hasPendingDialog true
     * until resetUiState sets it back to null.
     */
    private val uiEffectState: MutableStateFlow<ProductUiEffect?> = MutableStateFlow(null)

    /**
     * Current snackbar message; null means none is shown, and dismissSnackbarMessage restores
     * null.
     */
    private val snackbarState = MutableStateFlow<UIMessage?>(null)

    private val palettesState: MutableStateFlow<List<Int>?> = MutableStateFlow(null)

    private var _screenId: String? = null

    /**
     * Evaluated once on first access and then cached; it is null unless the id is non-zero and
     * both department and source are non-null.
     */
    private val productData: MergeProductData? by lazy {
        if (productId2 != 0L && department2 != null && source2 != null) {
            MergeProductData(productId2, department2, source2)
        } else {
            null
        }
    }

    private val totalPricePrefUpdate = MutableStateFlow<TotalPricePrefsUpdated?>(null)

    /**
     * Deduplicates by product id only. If a hot shot with id 5 opening at t1 is followed by one
     * with id 5 opening at t2, only t1 is emitted. Pairs whose opening time or id is null are
     * dropped by filterNotNull, so downstream always receives both values.
     */
    private val hotShotSinceWithProductId: Flow<Pair<Instant, Long>> =
        hotShotState.map { hotShot ->
            hotShot to hotShot?.productId
        }.distinctUntilChangedBy { (_, productId) ->
            productId
        }.map { (hotShot, productId) ->
            val opensAt = hotShot?.opensAt
            if (opensAt != null && productId != null) opensAt to productId else null
        }.filterNotNull()

    /**
     * Null selects the live countdown branch of hiddenTimer; 1 or 2 select the formatter's fixed
     * text.
     */
    private val launchTick = MutableStateFlow<Int?>(null)

    /**
     * Emits the countdown text for the hot shot. An opening time more than
     * FOUR_HOURS ahead gives an empty string. Without a tick it counts down from now to
     * openSince; a tick of 1 or 2 uses the formatter's fixed text, and any other tick also gives
     * an empty string.
     */
    private val hiddenTimer = hotShotSinceWithProductId.combine(launchTick) { (openSince, productId), projectedTime ->
        val isHidden = openSince?.isAfter(Instant.now().plus(FOUR_HOURS)) ?: true
        // Example: an opening 5 hours from now is hidden and yields an empty string, while one 2
        // hours from now with no tick yields the formatted 2-hour distance.
        when {
            isHidden -> "" to null

            projectedTime == null -> {
                // Instant.now() is read only when combine recomputes, that is, when either
                // upstream emits. The text therefore does not advance by itself, and
                // distinctUntilChanged on the pair suppresses identical results.
                val duration = Duration.between(Instant.now(), openSince)
                val diffInTime = formatDateDistance(duration)
                diffInTime to openSince
            }

            projectedTime in listOf(1, 2) -> {
                val formattedTime = dateTextFormatter.getOpeningInFutureText(status = projectedTime)
                formattedTime to null
            }

            else -> "" to null
        }
    }.distinctUntilChanged().map { it.first }

    /**
     * Computed once from the AuctionEndTime argument; it is null when the screen was opened
     * without that argument.
     */
    private val auctionData: AuctionEventState? by lazy {
        getArgs<AuctionEndTime>()?.let { AuctionEventState.DataState(it) }
    }

    private val _version: MutableStateFlow<Version?> = MutableStateFlow(null)

    /**
     * Every screen starts in Loading; state exposes this flow read-only.
     */
    private val _state = MutableStateFlow<ProductState>(ProductState.Loading)

    val state: StateFlow<ProductState> = _state.asStateFlow()

    /**
     * Pairs the current product details with the position of their id in the comparator list. The
     * index is -1 when the id is absent or the list is null, so for a list [3, 7] and id 7 it is
     * 1.
     */
    private val hotShotStateWithComp: Flow<Pair<HotShot?, Int>?> =
        state.toProductDetails().combine(comparatorRepository.observeProductsIds()) { hotShot, compList ->
            if (hotShot == null) null else hotShot to compList.orEmpty().indexOfFirst { it == hotShot.productId }
        }.map {
            it
        }
    /**
     * Per-product quantity limits, observed as a flow keyed by productId.
     */
    private val hotShotLimits: Flow<Map<Long, ProductQuantity?>> =
        productRepository.getProductQuantityWithFlow(productId)

    /**
     * True while uiEffectState holds a dialog or effect that has not been reset.
     */
    val hasPendingDialog: Boolean get() = uiEffectState.value != null

    /**
     * The view is logged first, and any ProductKey argument is passed to handleArgs before
     * refreshProduct runs.
     */
    init {
        analytics.logView(where = EventLocation.HotShot.eventName)

        getArgs<ProductKey?>()?.let {
            handleArgs(it)
        }

        refreshProduct()
    }

    /**
     * Built once on first access. Both onEnergyLabelRefreshClick and onDismissResetUiState map to
     * resetUiState, so either one clears the current effect.
     */
    val handle: ProductHandle by lazy {
        ProductHandle(
            onComparatorActionClick = this::onComparatorActionClick,
            onHotShotDetailsClick = this::onHotShotDetailsClick,
            onLoginClick = this::onLoginClick,
            onBannerMoreClick = this::onMoreClick,
            onProductClick = this::onProductClick,
            onTileClick = this::onTileClick,
            onSeeMoreProductsClick = this::onSeeMoreProductsClick,
            onSeeAllBoxProductsClick = this::onSeeAllBoxProductsClick,
            onBuyBoxClick = this::onBuyBoxClick,
            onEnergyLabelClick = this::onEnergyLabelClick,
            onEnergyLabelDetailsClick = this::onEnergyLabelDetailsClick,
            onEnergyLabelRefreshClick = this::resetUiState,
            onPromotionInfoClick = this::onPromotionInfoClick,
            onAuctionHelpClick = this::onAuctionHelpClick,
            onAuctionEnded = this::onAuctionEnded,
            onPhotoClick = this::onPhotoClick,
            onCarouselMount = this::onCarouselMount,
            onDialogDismiss = this::clearDialog,
            onDismissResetUiState = this::resetUiState,
            onSnackbarDismiss = this::dismissSnackbarMessage,
            onMainActionClick = this::onMainActionClick,
            onMenuClick = this::onMenuClick,
            onMenuToggleClick = this::onMenuToggleClick
        )
    }

    /**
     * Stops without feedback when no product details are available. Otherwise it adds the product
     * with append = false and notify = false, and maps the two known comparator failures to their
     * own dialogs.
     */
    fun onComparatorActionClick() {
        viewModelScope.launch {
            // getOrDefault(null) folds both a failed read and a null value into the early return.
            val productDetails: ProductDetails = getBoxPricesFlow().firstAsResult().getOrDefault(null) ?: return@launch
            comparatorRepository
                .addProducts(productIds = listOf(productDetails.id), append = false, notify = false)
                .flatMap {
                    // Runs inside flatMap, so the analytics event is logged only after addProducts
                    // succeeds.
                    analytics.logHistoryList(
                        eventLocation = EventLocation.Product,
                        products = listOf(productDetails.toAnalyticsProduct(EventLocation.Product))
                    )
                    Unit.toSuccess()
                }
                .fold(
                    onSuccess = {
                        uiEffectState.update { ProductUiEffect.ShowProductAddedToComparatorDialog }
                    },
                    onFailure = { throwable ->
                        when (throwable) {
                            is ComparatorFullException -> uiEffectState.update { ProductUiEffect.ShowComparatorFullDialog }
                            is ProductAlreadyInComparisonException -> uiEffectState.update { ProductUiEffect.ShowProductAlreadyInComparatorDialog }
                            else -> {
                                // Any other failure is reported and shown as a snackbar whose
                                // retry calls this method again, which re-reads the product
                                // details from scratch.
                                errorReporter.handleError(throwable)
                                snackbarState.update {
                                    throwable.snackbarFromThrowable(
                                        onRetry = { onComparatorActionClick() }
                                    )
                                }
                            }
                        }
                    }
                )
                .exhaustive
        }
    }

    /**
     * Clears uiEffectState only; the snackbar and the navigation state are left as they are.
     */
    fun resetUiState() {
        uiEffectState.update { null }
    }

    private fun onHotShotDetailsClick() = launchWithDetails {
        emitNavigationCommand(
            toNavArgs(ProductFragments.factory.openProductDescription(productId = it.productId))
        )
    }

    /**
     * Missing promotion info falls back to an empty code, a customer limit of 0 and an end date of
     * 0 epoch milliseconds.
     */
    fun onPromotionInfoClick() = launchWithDetails {
        emitNavigationCommand(
            toNavArgs(
                ProductFragments.factory.promotionInfo(
                    code = it.promotionInfo?.readCode() ?: "",
                    customerLimit = it.promotionInfo?.readCustomerLimit().intOrZero(),
                    dateUntil = it.promotionInfo?.readPromotionEndDate()?.toEpochMilli().longOrZero()
                )
            )
        )
    }

    /**
     * Does nothing when there is no AuctionEndTime argument. Otherwise, copy keeps the rest of the
     * event state and only marks the auction as ended with that end time.
     */
    private fun onAuctionEnded() {
        Timber.i("Auction ended solve the crime")
        val auctionEndTime = getArgs<AuctionEndTime?>() ?: return
        productState.update {
            it.copy(auctionEventState = AuctionEventState.AuctionEnded(auctionEndTime))
        }
    }

    /**
     * Groups the id, department and source that productData needs; it is built only when all three
     * are present.
     */
    private data class MergeProductData(
        val id: Long,
        val department: Department,
        val source: ProductSource,
    )

    /**
     * Resets bannerState rather than uiEffectState, so dialogs shown through uiEffectState are not
     * cleared here.
     */
    fun clearDialog() {
        bannerState.update { null }
    }

    fun dismissSnackbarMessage() {
        snackbarState.update { null }
    }

    fun onProductClick(item: ProductDescriptionItem) {
        launchWithDetails {
            emitNavigationCommand(
                toNavArgs(ProductFragments.factory.openProductDescription(productId = it.id))
            )
        }
    }

    fun onEnergyLabelClick(item: EnergyLabelItem) {
        // The item's tag must be an EnergyLabelTag; any other tag makes the cast throw.
        val tag = item.tag as EnergyLabelTag
        uiEffectState.update { ProductUiEffect.ShowEnergyLabelDialog(energyLabelImageUrl = tag.energyLabelImageUrl) }
    }

    fun onEnergyLabelDetailsClick(item: EnergyLabelItem) {
        val tag = item.tag as EnergyLabelTag
        uiEffectState.update {
            ProductUiEffect.OpenPdf(url = tag.energyLabelInfoUrl)
        }
    }

    /**
     * Opens login with no redirect target and no trigger.
     */
    fun onLoginClick() {
        emitNavigationCommand(toDestinationArgs(NavigationRoute.Login(redirectTo = RedirectTo.None, trigger = LoginTrigger.None)))
    }

    /**
     * ADD_TO_BASKET and ASK_FOR_SIMILAR_PRODUCTS act immediately, while the other handled actions
     * first wait for product details. Any other action is ignored.
     */
    fun onMainActionClick(action: ProductMainAction) {
        when (action) {
            ProductMainAction.ADD_TO_BASKET -> addToCart()
            ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS -> emitNavigationCommand(toNavArgs(ProductFragments.factory.askForSimilarProducts()))
            ProductMainAction.CHECK_SIMILAR_PRODUCTS -> launchWithDetails {
                emitNavigationCommand(
                    toNavArgs(
                        ProductFragments.factory.openSimilarProducts(
                            productId = it.id
                        )
                    )
                )
            }
            ProductMainAction.NOTIFY_ABOUT_AVAILABILITY -> launchWithDetails {
                emitNavigationCommand(toDestinationArgs(NavigationRoute.ProductTemporarilyUnavailableDescription(productId = it.id)))
            }
            ProductMainAction.SOLD_OUT -> launchWithDetails {
                // The select-item event is logged before navigation, and then the same id is
                // opened as a regular product view under the hot-shot list name.
                analytics.logSelectItem(
                    product = it.toAnalyticsProduct(listName = EventLocation.HotShot),
                    eventLocation = EventLocation.HotShot
                )
                emitNavigationCommand(
                    toDestinationArgs(NavigationRoute.Product2(viewType = ProductViewType.Product(productId = it.id), listName = EventLocation.HotShot))
                )
            }
            else -> Unit
        }
    }

    fun onPhotoClick(photo: PhotoWithOverlay) {
        viewModelScope.launch {
            // Returns early when no product details can be read, so no gallery opens.
            val product = getBoxPricesFlow().firstAsResult().getOrDefault(null) ?: return@launch

            photoState.firstAsResult()
                .map { photos ->
                    val hasMedia = !product.photosAlias.isNullOrEmpty() || !photos.isNullOrEmpty() || !product.movies.isNullOrEmpty() || !product.photos3D.isNullOrEmpty()
                    hasMedia to product.id
                }
                .fold(
                    onSuccess = { (hasMedia, productId) ->
                        if (hasMedia) {
                            val productPhotoRequest = when {
                                // The string tag is used only for an overlaid photo whose tag is a
                                // String; in every other case the plain photo URL is sent.
                                photo.overlayIcon != null && photo.tag != null && photo.tag is String -> photo.tag as String

                                else -> photo.photoUrl
                            }

                            emitNavigationCommand(toNavArgs(ProductFragments.factory.openProductGallery(productPhotoRequest, productId)))
                        }
                    },
                    onFailure = { error ->
                        errorReporter.handleError(error)
                    }
                )
                .exhaustive
        }
    }

    /**
     * Passes the tapped banner together with the current product's id to the banner product
     * screen.
     */
    fun onTileClick(item: ProductBannersItem.ProductBanner) = launchWithDetails { productDetails ->
        emitNavigationCommand(toNavArgs(ProductFragments.factory.openBannerProduct(item, productDetails.id)))
    }

    /**
     * Marks whether the merge data came from a hot shot or from a regular product.
     */
    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    private companion object
}
