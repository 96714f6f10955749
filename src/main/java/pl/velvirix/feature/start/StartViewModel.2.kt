package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import bounds.ElementBounds
import daytime.DayHelper
import app.display.DurationFormatter
import app.display.PriceFormatter
import java.math.BigDecimal
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.feature.start.composable.ToolbarItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.isTrue
import pl.velvirix.lib_common.preferences.RecommenderPreferencesDataStore
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.NowProvider
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.BoxItem
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.CurrentScreenManager
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.NewsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.GlobalMessageDispatcher
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.SessionProvider
import pl.velvirix.lib_ui_common.UiMessage
import pl.velvirix.lib_ui_common.countdown_timer.HotShotRemainingTimeCountdownTimer
import pl.velvirix.lib_ui_common.deferredString
import pl.velvirix.lib_ui_common.deferredStringRes
import pl.velvirix.lib_ui_common.extensions.statusColor
import pl.velvirix.lib_ui_common.extensions.statusDescription
import pl.velvirix.lib_ui_common.extensions.statusLabel
import pl.velvirix.lib_ui_common.extensions.toOrderStatus
import pl.velvirix.lib_ui_common.formatArg
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.util.ColorResolver
import remoteconfig.RemoteConfigManager
import resource.ResourceSuccess
import spotlight.SpotlightShape

class StartViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val contentRepository: ContentRepository,
    private val newsRepository: NewsRepository,
    private val timeRepository: TimeRepository,
    private val hotShotRepository: HotShotRepository,
    private val ordersRepository: OrdersRepository,
    private val sessionProvider: SessionProvider,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val nowProvider: NowProvider,
    private val priceFormatter: PriceFormatter,
    remoteConfigManager: RemoteConfigManager,
    private val hotShotRemainingTimeCountdownTimer: HotShotRemainingTimeCountdownTimer,
    private val dotpayDescriptionProvider: (String) -> String,
    private val errorReporter: ErrorReporter,
    private val dayHelper: DayHelper,
    private val dateTimeFormatter: DateTimeFormatter,
    private val productStringProvider: ProductStringProvider,
    private val currentScreenManager: CurrentScreenManager,
    private val durationFormatter: DurationFormatter,
    private val bannerWidthPxCalculator: (Int) -> Int,
    private val spotlightPadding: Int,
    private val spotlightVerticalExtra: Int,
    private val colorResolver: ColorResolver,
    private val boxRepository: BoxRepository,
    private val recommenderPreferencesDataStore: RecommenderPreferencesDataStore,
    private val globalMessageDispatcher: GlobalMessageDispatcher,
    private val isTablet: Boolean,
    private val googlePayUtil: GooglePayUtil,
    private val googlePayHandler: GooglePayHandler,
    private val outletGroupUrl: String,
    private val carouselProductsInteractor: CarouselProductsInteractor,
    private val groupsInteractor: GroupsInteractor,
) : NavigationViewModel() {

    companion object

    private var hasStarted = false
    private val headerState = MutableStateFlow<StartUIState.ScreenState>(StartUIState.ScreenState.Loading)
    private val message = MutableStateFlow<UiMessage?>(null)
    // A missing user and a missing first name both give null, which selects the greeting without a
    // name.
    private val userName = sessionProvider.user.map { it?.firstName }
    private val banners = MutableStateFlow<List<BannersItem.Banner>?>(null)
    private val bannerIndex = MutableStateFlow(0)
    private val guides = MutableStateFlow<List<NewsItem.Article>?>(null)
    private val movies = MutableStateFlow<List<MoviesItem.Movie>?>(null)
    private val news = MutableStateFlow<List<NewsItem.Article>?>(null)
    private val modalState = MutableStateFlow<ModalState?>(null)
    // The flow starts from the datastore's value at construction. It does not follow later
    // datastore changes unless it is set again.
    private val recommenderPreferences = MutableStateFlow(recommenderPreferencesDataStore.current)
    private val highVisibilitySectionBanner = MutableStateFlow<HighVisibilitySectionBannerData?>(null)
    private val highVisibilityBannerBounds = MutableStateFlow(ElementBounds())
    private val lastOrder = MutableStateFlow<Order?>(null)
    private val lastOrderBadgeCount = MutableStateFlow(0)
    private val selectedProductId = MutableStateFlow<String?>(null)
    private val bannersLoaded = MutableStateFlow(false)
    private val boxLoaded = MutableStateFlow(false)
    private val guidesLoaded = MutableStateFlow(false)
    private val hotShotLoaded = MutableStateFlow(false)
    private val moviesLoaded = MutableStateFlow(false)
    private val newsLoaded = MutableStateFlow(false)
    private val showLastWatched = remoteConfigManager.getBoolean("show_last_watched")
    private val showOnboarding = remoteConfigManager.getBoolean("show_onboarding")
    private val boxVisible = MutableStateFlow(false)
    private val lastRefreshTime = MutableStateFlow(0L)
    private val serverTimeDelta = MutableStateFlow(0L)
    private val boxItems = MutableStateFlow<List<BoxItem.Box>>(emptyList())

    // The lambda parameters follow the order of the combined flows, but LoadedSections takes them
    // alphabetically. Any reorder must change both lists together, because swapping two same-typed
    // flags still compiles and attaches a flag to the wrong section.
    private val loadedSections = Flows.combine12(
        bannersLoaded, groupsInteractor.groupsLoaded, boxLoaded, carouselProductsInteractor.chosenForYouLoaded,
        guidesLoaded, carouselProductsInteractor.recommendedLoaded, hotShotLoaded,
        carouselProductsInteractor.weekPromotionsLoaded, moviesLoaded, carouselProductsInteractor.bestsellersLoaded,
        newsLoaded, carouselProductsInteractor.lastWatchedLoaded,
    ) { banners, groups, box, chosenForYou, guides, recommended, hotShot, weekPromotions, movies, bestsellers,
        news, lastWatched ->
        LoadedSections(
            banners, bestsellers, box, chosenForYou, groups, guides, hotShot, lastWatched, movies, news,
            recommended, weekPromotions,
        )
    }

    // The same positional rule holds here. The lambda follows the flow order, while
    // CarouselProducts receives the values alphabetically, so edit both lists together.
    private val carouselProducts = Flows.combine8(
        carouselProductsInteractor.chosenForYou, carouselProductsInteractor.recommended, movies,
        carouselProductsInteractor.weekPromotions, news, carouselProductsInteractor.bestsellers, guides,
        carouselProductsInteractor.lastWatched,
    ) { chosenForYou, recommended, movieList, weekPromotions, newsList, bestsellers, guideList, lastWatched ->
        CarouselProducts(
            bestsellers, chosenForYou, guideList, lastWatched, movieList, newsList, recommended, weekPromotions,
        )
    }

    private val events = MutableSharedFlow<Unit>()
    private val onboardingTargetBounds = MutableStateFlow(ElementBounds())

    // The list is rebuilt whenever any of the fifteen inputs emits. The greeting's time of day is
    // checked only then, so it changes only on the next emission.
    private val items = Flows.combine15(
        banners, bannerIndex, lastOrder, groupsInteractor.groups, groupsInteractor.currentIndex, userName,
        hotShotRepository.hotShot, carouselProducts, carouselProductsInteractor.productsPerRow, loadedSections,
        serverTimeDelta, boxVisible, boxItems, remoteConfigManager.chosenForYouEnabled(),
        lastOrderBadgeCount.map { it > 0 },
    ) { bannerList, selectedBanner, order, groups, groupIndex, name, hotShotState, products, productsPerRow,
        loaded, timeDelta, showBox, boxes, showChosenForYou, highlightLastOrder ->
        buildList<Any> {
            // Greeting depends on whether the user is known and on the time of day
            val greeting = if (name != null && dayHelper.isDaytime()) {
                // The named variants are checked first, so a known user always gets a personalised
                // greeting, by day or by evening.
                deferredStringRes(R.string.start_greeting_day_named, formatArg(name))
            } else if (name != null) {
                deferredStringRes(R.string.start_greeting_evening_named, formatArg(name))
            } else if (dayHelper.isDaytime()) {
                deferredStringRes(R.string.start_greeting_day)
            } else {
                deferredStringRes(R.string.start_greeting_evening)
            }
            add(ToolbarItem(greeting))

            if (order != null) {
                // A failed payment overrides the status code, so PAYMENT_FAILED wins whatever the
                // order's status is.
                val orderStatus = if (order.paymentFailed.isTrue()) {
                    OrderData.OrderStatus.PAYMENT_FAILED
                } else {
                    order.status.code.toOrderStatus()
                }
                val transaction = order.paymentTransaction
                // A rejected loan application hides the status description
                val loanRejected = transaction?.status == TransactionStatus.Failed &&
                    (transaction.provider == TransactionProvider.CreditAgricoleLoanPlatform ||
                        transaction.provider == TransactionProvider.SantanderConsumerBank)
                add(
                    LastOrderItem(
                        order.number,
                        dateTimeFormatter.format(order.creationDate.atZone(ZoneId.systemDefault()).toLocalDate()),
                        order.photo?.thumbnailUrl,
                        order.summary.productsCount,
                        orderStatus.statusColor(order.cancellationState, order.giftCardsPayment?.status, transaction),
                        orderStatus.statusLabel(
                            order.cancellationState,
                            order.status.name,
                            order.giftCardsPayment?.status,
                            transaction,
                        ),
                        orderStatus.statusDescription(order.cancellationState, transaction, false)
                            .takeIf { !loanRejected },
                        orderStatus,
                        highlightLastOrder,
                    ),
                )
            }

            // Each section follows the same rule. It shows a placeholder until its loaded flag is
            // set. After that it stays only if its data is non-null, so null data removes the
            // section. The !! below is reached only for non-null data.
            if (!loaded.bannersLoaded || bannerList != null) {
                val placeholder = !loaded.bannersLoaded
                val shownBanners = if (placeholder) {
                    listOf(BannersItem.Banner.placeholder())
                } else {
                    bannerList!!
                }
                add(BannersItem(shownBanners, selectedBanner, placeholder))
            }

            if (!loaded.groupsLoaded || groups != null) {
                val placeholder = !loaded.groupsLoaded
                val shownGroups = if (placeholder) {
                    // The group section shows nine placeholders while loading. The product
                    // carousels show five each, the box section two, and banners, movies, news and
                    // guides one each.
                    List(9) { GroupsItem.Group.placeholder() }
                } else {
                    groups!!
                }
                add(GroupsItem(shownGroups, groupIndex, null, placeholder))
            }

            // Once loaded, the hot shot stays only on ResourceSuccess. Any other resource state
            // removes the section entirely.
            if (!loaded.hotShotLoaded || hotShotState is ResourceSuccess<*>) {
                val hotShotItem = if (loaded.hotShotLoaded) {
                    // This branch is reached only when hotShotState is ResourceSuccess, so the !!
                    // assumes that a success always carries data.
                    val shot = hotShotState.data!!
                    val labels = shot.promotionLabels
                    val discount = if (!labels.isNullOrEmpty()) {
                        // A single label is replaced by the computed saving with no first part.
                        // With two or more labels, only the first two are shown.
                        if (labels.size < 2) {
                            // The subtraction works on the decimal text of the prices, which
                            // avoids binary floating-point error. For example, 0.3 - 0.1 as
                            // doubles gives 0.19999999999999998, but as BigDecimal it gives
                            // exactly 0.2.
                            val saving = BigDecimal(shot.oldPrice.toString()).subtract(BigDecimal(shot.price.toString()))
                            HotShotItem.Discount(null, priceFormatter.format(saving.toDouble(), isDiscount = true))
                        } else {
                            HotShotItem.Discount(deferredString(labels[0]), deferredString(labels[1]))
                        }
                    } else {
                        null
                    }
                    HotShotItem(
                        shot.product.id,
                        productStringProvider.fullProductName(
                            shot.product.producer.id,
                            shot.product.producer.name ?: "",
                            shot.product.title,
                        ),
                        shot.soldCount,
                        priceFormatter.format(shot.price),
                        shot.photo?.url,
                        shot.totalCount,
                        shot.totalCount - shot.soldCount,
                        timeDelta,
                        discount,
                        shot.minPriceInfo?.price?.let { priceFormatter.format(it) },
                        false,
                    )
                } else {
                    HotShotItem.placeholder()
                }
                add(hotShotItem)
            }

            if (!loaded.weekPromotionsLoaded || products.weekPromotions != null) {
                val placeholder = !loaded.weekPromotionsLoaded
                add(
                    ProductsItem(
                        ProductsItem.ProductsType.WEEK_PROMOTIONS,
                        if (placeholder) List(5) { ProductsItem.Product.placeholder() } else products.weekPromotions!!,
                        productsPerRow,
                        placeholder,
                    ),
                )
            }

            // Unlike the other sections, the box section stays visible after loading whenever
            // showBox is true, even if boxes is an empty list.
            if (!loaded.boxLoaded || showBox) {
                val placeholder = !loaded.boxLoaded
                add(BoxItem(if (placeholder) List(2) { BoxItem.Box.placeholder() } else boxes, placeholder))
            }

            // The chosen-for-you flag gates the whole section, including its placeholder. With the
            // flag off, nothing is added even while loading.
            if (showChosenForYou && (!loaded.chosenForYouLoaded || products.chosenForYou != null)) {
                val placeholder = !loaded.chosenForYouLoaded
                add(
                    ProductsItem(
                        ProductsItem.ProductsType.CHOSEN_FOR_YOU,
                        if (placeholder) List(5) { ProductsItem.Product.placeholder() } else products.chosenForYou!!,
                        productsPerRow,
                        placeholder,
                    ),
                )
            }

            if (!loaded.moviesLoaded || products.movies != null) {
                val placeholder = !loaded.moviesLoaded
                add(
                    MoviesItem(
                        if (placeholder) listOf(MoviesItem.Movie.placeholder()) else products.movies!!,
                        placeholder,
                    ),
                )
            }

            if (!loaded.recommendedLoaded || products.recommended != null) {
                val placeholder = !loaded.recommendedLoaded
                add(
                    ProductsItem(
                        ProductsItem.ProductsType.RECOMMENDED,
                        if (placeholder) List(5) { ProductsItem.Product.placeholder() } else products.recommended!!,
                        productsPerRow,
                        placeholder,
                    ),
                )
            }

            if (!loaded.newsLoaded || products.news != null) {
                val placeholder = !loaded.newsLoaded
                add(
                    NewsItem(
                        NewsType.News,
                        if (placeholder) listOf(NewsItem.Article.placeholder()) else products.news!!,
                        placeholder,
                    ),
                )
            }

            if (!loaded.bestsellersLoaded || products.bestsellers != null) {
                val placeholder = !loaded.bestsellersLoaded
                add(
                    ProductsItem(
                        ProductsItem.ProductsType.BESTSELLERS,
                        if (placeholder) List(5) { ProductsItem.Product.placeholder() } else products.bestsellers!!,
                        productsPerRow,
                        placeholder,
                    ),
                )
            }

            if (!loaded.guidesLoaded || products.guides != null) {
                val placeholder = !loaded.guidesLoaded
                add(
                    NewsItem(
                        NewsType.Guide,
                        if (placeholder) listOf(NewsItem.Article.placeholder()) else products.guides!!,
                        placeholder,
                    ),
                )
            }

            // Last watched is gated the same way, by a remote config value read once at
            // construction.
            if (showLastWatched && (!loaded.lastWatchedLoaded || products.lastWatched != null)) {
                val placeholder = !loaded.lastWatchedLoaded
                add(
                    ProductsItem(
                        ProductsItem.ProductsType.LAST_WATCHED,
                        if (placeholder) List(5) { ProductsItem.Product.placeholder() } else products.lastWatched!!,
                        productsPerRow,
                        placeholder,
                    ),
                )
            }
        }
    }

    private val shortcuts = listOf(
        StartUIState.Shortcut(R.drawable.ic_start_shortcut_1, deferredStringRes(R.string.start_shortcut_1)),
        StartUIState.Shortcut(R.drawable.ic_start_shortcut_2, deferredStringRes(R.string.start_shortcut_2)),
        StartUIState.Shortcut(R.drawable.ic_start_shortcut_3, deferredStringRes(R.string.start_shortcut_3)),
        StartUIState.Shortcut(R.drawable.ic_start_shortcut_4, deferredStringRes(R.string.start_shortcut_4)),
    )

    // Screens read StartUIState.initial() until the combined flow first emits.
    private val uiState: StateFlow<StartUIState> = toStateFlow(
        Flows.combine8(
            headerState, items, message, highVisibilitySectionBanner, highVisibilityBannerBounds, loadingFlow(),
            modalState, remoteConfigManager.infoMessage(),
        ) { screenState, itemList, currentMessage, banner, bounds, isLoading, modal, infoMessage ->
            StartUIState(
                screenState,
                itemList,
                banner,
                // Highlighted area around the banner, widened by the padding
                if (banner != null) {
                    // The rectangle gets left, right, lower and upper edges in that order. Only
                    // the offsets are rounded. For x=10.4, y=50.6, width 100, height 40, padding 8
                    // and extra 4, the edges are 2, 118, 103 and 39.
                    listOf(
                        SpotlightShape.Rect(
                            bounds.offset.x.roundToInt() - spotlightPadding,
                            bounds.offset.x.roundToInt() + bounds.size.width + spotlightPadding,
                            bounds.offset.y.roundToInt() + bounds.size.height + spotlightPadding +
                                spotlightVerticalExtra,
                            bounds.offset.y.roundToInt() - spotlightPadding - spotlightVerticalExtra,
                        ),
                    )
                } else {
                    // Without a banner there is no spotlight shape, so the bounds are ignored.
                    emptyList()
                },
                shortcuts,
                infoMessage != null,
                currentMessage,
                isLoading,
                modal,
            )
        },
        StartUIState.initial(),
    )

    private val recentlyViewedIds: MutableList<String> = ArrayList()

    // The loaders start before the three collectors are launched. All of them run in
    // viewModelScope and stop when it is cleared.
    init {
        loadFilters()
        loadHighVisibilityBanner()
        loadServerTimeDelta()
        setupLastOrderUpdates()
        setupBoxWidgetUpdates()
        viewModelScope.launch {
            recommenderPreferences.collect { }
        }
        viewModelScope.launch {
            globalParametersRepository.parameters.collect { }
        }
        viewModelScope.launch {
            carouselProductsInteractor.refreshEvents.collect { }
        }
    }
}
