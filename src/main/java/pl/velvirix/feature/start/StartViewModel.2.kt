/*
 * Drives the home screen: it loads content from several repositories and interactors, turns the
 * results into section items and publishes them as one StartUIState through productsFlow. Each
 * lazily loaded section has a data flow, a loaded flag and a job. fetchDataForSectionItem starts a
 * loader when the screen reports the section, and the loader fills the data and then sets the
 * flag. contentSections, hotShotSection and carouselSections turn each pair into a skeleton,
 * content or nothing; items orders them under a greeting toolbar, and productsFlow adds the header
 * state, message, command and banner layout. The screen calls onStart, onResume and onStop as it
 * is shown and hidden, and calls clearUIMessage and clearCommand once it has handled one;
 * refreshScreen resets every flag and reloads.
 */
package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import app.daytime.DaytimeChecker
import app.display.DurationFormatter
import app.display.PriceFormatter
import app.box.price.BoxPriceData
import app.layout.LayoutData
import app.bubble.BubblePlacement
import featureconfig.FeatureConfig
import java.math.BigDecimal
import java.time.Duration
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.gojuno.koptional.Some
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.feature.start.composable.ToolbarItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.BoxItem
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.LastPaymentStatus
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentProvider
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.extensions.getOrderStatusColor
import pl.velvirix.lib_ui_common.extensions.getOrderStatusMessage
import pl.velvirix.lib_ui_common.extensions.getPaymentStatusMessage
import pl.velvirix.lib_ui_common.extensions.toUiOrderStatus
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsContentZone
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.start.StartDialogRoute
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.ColorResolver
import pl.velvirix.NavigationRoutes

/**
 * Holds the home screen state for the lifetime of the view model. bannerWidthPxCalculator receives
 * the number of banners shown, and spotlightPadding and spotlightVerticalExtra widen the rectangle
 * built in productsFlow. dotpayDescriptionProvider is handed to DotpayPaymentProvider when an
 * order payment opens, and outletGroupUrl is opened for outlet groups. isGooglePayEnabled gates
 * the Google Pay branch of the last order status button.
 */
internal class StartViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val contentRepository: ContentRepository,
    private val newsRepository: NewsCommentsRepository,
    private val timeRepository: TimeRepository,
    private val hotShotRepository: HotShotRepository,
    private val ordersRepository: OrdersRepository,
    private val sessionProvider: AccountService,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val nowProvider: Clock,
    private val priceFormatter: PriceFormatter,
    remoteConfigManager: FeatureConfig,
    private val hotShotRemainingTimeCountdownTimer: CountdownController,
    private val dotpayDescriptionProvider: (String) -> String,
    private val errorReporter: ErrorHandler,
    private val dayHelper: DaytimeChecker,
    private val dateTimeFormatter: DateTimeFormatter,
    private val productStringProvider: ProducerNameFormatter,
    private val currentScreenManager: ScreenTracker,
    private val durationFormatter: DurationFormatter,
    private val bannerWidthPxCalculator: (Int) -> Int,
    private val spotlightPadding: Int,
    private val spotlightVerticalExtra: Int,
    private val colorResolver: ColorResolver,
    private val boxRepository: BoxRepository,
    private val recommenderPreferencesDataStore: StringStore,
    private val globalMessageDispatcher: UiEventBus,
    private val isGooglePayEnabled: Boolean,
    private val googlePayUtil: GooglePayUtil,
    private val googlePayHandler: GooglePayHandler,
    private val outletGroupUrl: String,
    private val carouselProductsInteractor: CarouselProductsInteractor,
    private val groupsInteractor: GroupsInteractor,
) : NavigationViewModel() {

    /**
     * One-shot actions for the screen; the screen clears each through clearCommand once handled.
     */
    sealed interface StartAction {
        /**
         * Set by payWithGooglePay with the request string that googlePayHandler passes to its
         * callback.
         */
        data class OpenGooglePayPayment(val paymentDataRequest: String) : StartAction
    }

    companion object {
        /**
         * Page size for the movie, news and guide requests, each of which asks for page 1.
         */
        private const val SECTION_PAGE_SIZE = 5
        /**
         * Number of promotions requested from the box widget endpoint.
         */
        private const val BOX_WIDGET_COUNT = 5
    }

    // Turns true on the first onStart and never back, so onStart runs loadScreen only once; later
    // full loads come from refreshScreen.
    private var hasStarted = false
    // Starts at Loading. trackHomeScreenView and closeOnboarding set Main, and onResume may set
    // Onboarding; productsFlow derives its main-screen flag from this value being Main.
    private val headerState = MutableStateFlow<StartUIState.ScreenState>(StartUIState.ScreenState.Loading)
    // Holds one message at a time. A loader failure and an event from either interactor overwrite
    // each other, and the latest one stays until clearUIMessage.
    private val message = MutableStateFlow<UIMessage?>(null)
    // As a StateFlow this drops a value equal to the current one, so a repeated action reaches the
    // screen only if clearCommand ran between the two.
    private val command = MutableStateFlow<StartAction?>(null)
    // A missing account gives null, which selects the greeting without a name.
    private val userName = sessionProvider.observeAccount().map { it?.identity?.firstName }
    // Data for the lazily loaded sections. null means there is nothing to show, which removes a
    // section once its loaded flag is true; the loaders store null for an empty response.
    private val banners = MutableStateFlow<List<BannersItem.Banner>?>(null)
    private val guides = MutableStateFlow<List<NewsItem.News>?>(null)
    private val movies = MutableStateFlow<List<MoviesItem.Movie>?>(null)
    private val news = MutableStateFlow<List<NewsItem.News>?>(null)
    private val highVisibilitySectionBanner = MutableStateFlow<HighVisibilitySectionBannerData?>(null)
    // Screen position and size of the banner and of the toolbar, as reported by the screen; both
    // hold a default LayoutData until the first report.
    private val highVisibilityBannerBounds = MutableStateFlow(LayoutData())
    private val toolbarBounds = MutableStateFlow(LayoutData())
    // Filled and cleared only by setupLastOrderUpdates; onLastOrderClick and
    // onLastOrderStatusButtonClick read it to match the tapped item.
    private val lastOrder = MutableStateFlow<Order?>(null)
    // True while the last order is being fetched or a Google Pay payment is running; it is passed
    // into the last order item.
    private val lastOrderLoading = MutableStateFlow(false)
    // Loaded flags: false shows a skeleton, and true shows the data or removes the section. Each
    // loader sets its flag after success and failure alike, and refreshScreen sets all of them
    // back to false.
    private val bannersLoaded = MutableStateFlow(false)
    private val boxLoaded = MutableStateFlow(false)
    private val guidesLoaded = MutableStateFlow(false)
    private val hotShotLoaded = MutableStateFlow(false)
    private val moviesLoaded = MutableStateFlow(false)
    private val newsLoaded = MutableStateFlow(false)
    // Remote feature flags read as flows. onResume reads showOnboarding only once per call,
    // through first.
    private val showLastWatched = remoteConfigManager.observeShowLastWatched()
    private val showChosenForYou = remoteConfigManager.observeShowChosenForYou()
    private val showOnboarding = remoteConfigManager.observeShowOnboarding()
    // Stays false until loadIsBoxActivated gets a value, so the box section stays hidden at first
    // even while contentSections builds its skeleton.
    private val boxVisible = MutableStateFlow(false)
    // Milliseconds left on the hot shot, updated on each countdown tick and passed straight into
    // the hot shot item.
    private val hotShotRemainingTime = MutableStateFlow(0L)
    // Milliseconds added to the device clock to get server time; it is 0 until loadServerTimeDelta
    // succeeds.
    private val serverTimeDelta = MutableStateFlow(0L)
    // Unlike the other sections, the box section is removed by an empty list rather than by null.
    private val boxItems = MutableStateFlow<List<BoxItem.Promotion>>(emptyList())
    // Has no replay, so an emission reaches only a collector that is running at that moment;
    // setupLastOrderUpdates starts that collector from init.
    private val refreshEvents = MutableSharedFlow<Unit>()

    // One loader job per section. A loader launches only when its flag is false and its job is not
    // active, and refreshScreen cancels all six jobs before it resets the flags.
    private var bannersJob: Job? = null
    private var boxJob: Job? = null
    private var guidesJob: Job? = null
    private var hotShotJob: Job? = null
    private var moviesJob: Job? = null
    private var newsJob: Job? = null

    // Banner ids already logged by onVisibleBannersChange. The list is never cleared, not even on
    // refresh.
    private val recentlyViewedIds = mutableListOf<String>()
    // Set once by onBoxPromotionViewed and never reset.
    private var isPromotionNameShown = false

    // Section data and its loaded flags. Each section shows a skeleton until its loaded flag is
    // set; after that it stays only if its data is non-null.
    private val contentSections = Flows.combineLatest(
        banners, bannersLoaded, movies, moviesLoaded, news, newsLoaded, guides, guidesLoaded,
        boxItems, boxLoaded,
    ) { bannerList, bannersReady, movieList, moviesReady, newsList, newsReady, guideList, guidesReady,
        boxes, boxReady ->
        buildList<ProductsItemBase> {
            if (!bannersReady || bannerList != null) {
                val placeholder = !bannersReady
                // bannerList cannot be null here: once the section is ready, the outer check
                // passed only because the list is non-null.
                val shownBanners = if (placeholder) listOf(BannersItem.Banner.getEmpty()) else bannerList!!
                // The width is computed for the number of banners actually shown, which is 1 for
                // the skeleton; for three loaded banners the calculator receives 3.
                add(BannersItem(shownBanners, bannerWidthPxCalculator(shownBanners.size), placeholder))
            }
            // The box list is never null, so this test checks for emptiness; whether the section
            // appears at all is decided later in items by boxVisible.
            if (!boxReady || boxes.isNotEmpty()) {
                val placeholder = !boxReady
                // The box section shows two placeholders while loading.
                add(BoxItem(if (placeholder) List(2) { BoxItem.Promotion.getEmpty() } else boxes, placeholder))
            }
            // Same rule as banners: one placeholder movie while loading, then the list or no
            // section.
            if (!moviesReady || movieList != null) {
                val placeholder = !moviesReady
                add(MoviesItem(if (placeholder) listOf(MoviesItem.Movie.EMPTY) else movieList!!, placeholder))
            }
            // News and guides share NewsItem and differ only by type; items later places them at
            // separate positions according to that type.
            if (!newsReady || newsList != null) {
                val placeholder = !newsReady
                add(NewsItem(NewsType.News, if (placeholder) listOf(NewsItem.News.getEmptyItem()) else newsList!!, placeholder))
            }
            if (!guidesReady || guideList != null) {
                val placeholder = !guidesReady
                add(NewsItem(NewsType.Guide, if (placeholder) listOf(NewsItem.News.getEmptyItem()) else guideList!!, placeholder))
            }
        }
    }

    private val hotShotSection = Flows.combineLatest(
        hotShotRepository.hotShotFlow, hotShotLoaded, hotShotRemainingTime, boxVisible,
    ) { hotShotState, loaded, remainingTime, showBox ->
        // Once loaded, the hot shot stays only when a shot is present; otherwise the section is
        // removed. The box flag only gates the box section, so it travels along here.
        val hotShotItem = if (!loaded) {
            // Until the hot shot is loaded, an empty hot shot item serves as its skeleton.
            HotShotItem.getEmpty()
        } else if (hotShotState is Some) {
            val shot = hotShotState.value
            val labels = shot.promotionGainTextLines
            // When the shot carries at least two gain labels, the first two are shown as text;
            // otherwise the saving is computed from the prices. Example: an oldPrice of 49.99 and
            // a price of 39.99 give a saving of 10.00, which formatBigPrice then formats.
            val discount = if (!labels.isNullOrEmpty() && labels.size >= 2) {
                HotShotItem.SaveData(labels[0].toDeferrableString(), labels[1].toDeferrableString())
            } else {
                // The subtraction works on the decimal text of the prices, which avoids binary
                // floating-point error: 0.3 - 0.1 as BigDecimal gives exactly 0.2.
                val saving = BigDecimal(shot.oldPrice.toString()).subtract(BigDecimal(shot.price.toString()))
                HotShotItem.SaveData(null, priceFormatter.formatBigPrice(saving))
            }
            // The item receives the sold count and, as the remaining count, the total minus the
            // sold count: a total of 100 with 37 sold gives 63.
            HotShotItem(
                shot.product.id,
                productStringProvider.formatFullProductName(
                    shot.product.producer.id,
                    shot.product.producer.name.orEmpty(),
                    shot.product.name,
                ),
                shot.saleCount,
                priceFormatter.formatPrice(shot.price),
                shot.promotionPhoto?.url,
                shot.promotionTotalCount,
                shot.promotionTotalCount - shot.saleCount,
                remainingTime,
                discount,
                shot.minPriceInfo?.minPrice?.let { priceFormatter.formatPrice(it) },
                false,
            )
        } else {
            null
        }
        // items splits this pair again and uses the box flag to decide whether box sections are
        // added.
        hotShotItem to showBox
    }

    // Carousels by type. A carousel shows five skeleton products while it loads; the chosen-for-you
    // and last-watched flags gate the whole section, including its skeleton.
    private val carouselSections = Flows.combineLatest(
        carouselProductsInteractor.productsFlow, showChosenForYou, showLastWatched,
        carouselProductsInteractor.weekPromotionsLoading, carouselProductsInteractor.chosenForYouLoading,
        carouselProductsInteractor.recommendedLoading, carouselProductsInteractor.bestsellersLoading,
        carouselProductsInteractor.lastWatchedLoading,
    ) { carousels, chosenForYouEnabled, lastWatchedEnabled, weekPromotionsLoading, chosenForYouLoading,
        recommendedLoading, bestsellersLoading, lastWatchedLoading ->
        val loading = mapOf(
            ProductsItem.ProductsType.WEEK_PROMOTIONS to weekPromotionsLoading,
            ProductsItem.ProductsType.CHOSEN_FOR_YOU to (chosenForYouEnabled && chosenForYouLoading),
            ProductsItem.ProductsType.RECOMMENDED to recommendedLoading,
            ProductsItem.ProductsType.BESTSELLERS to bestsellersLoading,
            ProductsItem.ProductsType.LAST_WATCHED to (lastWatchedEnabled && lastWatchedLoading),
        )
        // Goes through every ProductsType entry, so each type gives at most one map entry. A
        // carousel with data wins over the loading skeleton, and a carousel that is neither loaded
        // nor loading is left out.
        ProductsItem.ProductsType.entries.mapNotNull { type ->
            val loaded = carousels.firstOrNull { it.type == type }?.takeIf {
                when (type) {
                    ProductsItem.ProductsType.CHOSEN_FOR_YOU -> chosenForYouEnabled
                    ProductsItem.ProductsType.LAST_WATCHED -> lastWatchedEnabled
                    else -> true
                }
            }
            // getValue throws for a type that is missing from the loading map. A new ProductsType
            // therefore needs an entry there, as well as branches in onSectionAllClick and
            // toEventLocation.
            val section = loaded ?: if (loading.getValue(type)) {
                ProductsItem(
                    type,
                    List(5) { ProductsItem.Product.EMPTY },
                    carouselProductsInteractor.productWidthPxCalculator(5),
                    true,
                )
            } else {
                null
            }
            // Pairs each kept section with its type, so items can look carousels up by type.
            section?.let { type to it }
        }.toMap()
    }

    // The list is rebuilt whenever any input emits. The greeting's time of day is checked only
    // then, so it changes only on the next emission.
    private val items: Flow<List<Any>> = Flows.combineLatest(
        userName.onStart { emit(null) }, lastOrder, lastOrderLoading, groupsInteractor.groups,
        groupsInteractor.groupItemWidthPx.onStart { emit(0) }, hotShotSection, contentSections, carouselSections,
    ) { name, order, isLastOrderLoading, groups, groupWidthPx, hotShotAndBox, sections, carousels ->
        buildList<Any> {
            // Greeting depends on whether the user is known and on the time of day
            val greeting = if (name != null && dayHelper.isDaytime(nowProvider.now())) {
                resource(R.string.start_greeting_day_named, stringArg(name))
            } else if (name != null) {
                resource(R.string.start_greeting_evening_named, stringArg(name))
            } else if (dayHelper.isDaytime(nowProvider.now())) {
                resource(R.string.start_greeting_day)
            } else {
                resource(R.string.start_greeting_evening)
            }
            // The toolbar item is always added first, so the list is never empty.
            add(ToolbarItem(greeting))

            // The last order item comes right after the toolbar whenever an order is present. With
            // no account, or after a failed fetch, order is null and the item is left out.
            if (order != null) {
                add(order.toLastOrderItem(isLastOrderLoading))
            }

            // The section order is fixed here and does not follow the order inside contentSections
            // or carouselSections: banners, groups, hot shot, week promotions, box, chosen for
            // you, movies, recommended, news, bestsellers, guides, last watched.
            sections.filterIsInstance<BannersItem>().forEach { add(it) }

            // groups is null until groupsInteractor provides them; their width starts at 0 through
            // the onStart in the combine inputs.
            if (groups != null) {
                add(GroupsItem(groups, groupWidthPx, null, false))
            }

            // Once loaded, the hot shot stays only while a shot is present.
            val (hotShotItem, showBox) = hotShotAndBox
            hotShotItem?.let { add(it) }

            carousels[ProductsItem.ProductsType.WEEK_PROMOTIONS]?.let { add(it) }

            // The box section is shown only while the box is activated.
            if (showBox) {
                sections.filterIsInstance<BoxItem>().forEach { add(it) }
            }

            carousels[ProductsItem.ProductsType.CHOSEN_FOR_YOU]?.let { add(it) }
            sections.filterIsInstance<MoviesItem>().forEach { add(it) }
            carousels[ProductsItem.ProductsType.RECOMMENDED]?.let { add(it) }
            // The section list holds at most one news section and one guide section; they are
            // picked out by type here so that bestsellers sit between them.
            sections.filter { it is NewsItem && it.type == NewsType.News }.forEach { add(it) }
            carousels[ProductsItem.ProductsType.BESTSELLERS]?.let { add(it) }
            sections.filter { it is NewsItem && it.type == NewsType.Guide }.forEach { add(it) }
            carousels[ProductsItem.ProductsType.LAST_WATCHED]?.let { add(it) }
        }
    }

    private val onboardingPages = listOf(
        StartUIState.OnboardingPageData(R.drawable.onboarding_page_1, resource(R.string.onboarding_page_title_1)),
        StartUIState.OnboardingPageData(R.drawable.onboarding_page_2, resource(R.string.onboarding_page_title_2)),
        StartUIState.OnboardingPageData(R.drawable.onboarding_page_3, resource(R.string.onboarding_page_title_3)),
    )

    // Screens read StartUIState.getDefault() until the combined flow first emits.
    val productsFlow: StateFlow<StartUIState> = Flows.combineLatest(
        headerState, items, message, highVisibilitySectionBanner, highVisibilityBannerBounds, isLoading,
        command, toolbarBounds,
    ) { screenState, itemList, currentMessage, banner, bounds, loading, currentCommand, _ ->
        StartUIState(
            screenState,
            itemList,
            banner,
            // Area around the banner kept free of the chat bubble, widened by the padding.
            if (banner != null) {
                // The four values come from the rounded position. Example: x 10.4, width 100, y
                // 50.6, height 40, padding 8 and extra 4 give 2, 118, 103 and 39.
                listOf(
                    BubblePlacement.Rectangle(
                        bounds.position.x.roundToInt() - spotlightPadding,
                        bounds.position.x.roundToInt() + bounds.size.width + spotlightPadding,
                        bounds.position.y.roundToInt() + bounds.size.height + spotlightPadding +
                            spotlightVerticalExtra,
                        bounds.position.y.roundToInt() - spotlightPadding - spotlightVerticalExtra,
                    ),
                )
            } else {
                // With no banner there is no area to keep the bubble away from.
                emptyList()
            },
            onboardingPages,
            screenState == StartUIState.ScreenState.Main,
            currentMessage,
            loading,
            currentCommand,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, StartUIState.getDefault())

    init {
        // Runs from init, before any onStart, so the last order is fetched as soon as an account
        // is known and the refresh collector exists before the first refresh is emitted.
        setupLastOrderUpdates()
        viewModelScope.launch {
            // Interactor messages go through the same message flow as loader failures, and the
            // newest one wins.
            carouselProductsInteractor.eventsFlow.collect { uiMessage -> message.update { uiMessage } }
        }
        viewModelScope.launch {
            groupsInteractor.eventsFlow.collect { uiMessage -> message.update { uiMessage } }
        }
    }

    fun onStart() {
        // The first call loads everything except the lazy sections; later calls only restart what
        // onStop paused and reload the last order.
        if (!hasStarted) {
            hasStarted = true
            loadScreen()
        } else {
            // Back on Home: the countdown stopped in onStop starts again, and the last order is
            // read again (one may have been placed meanwhile).
            if (hotShotLoaded.value) {
                // The flag is cleared first so loadHotShot gets past its guard; a hot shot that
                // has not finished loading is left to its running job.
                hotShotLoaded.update { false }
                loadHotShot()
            }
            refreshEvents.launchEmit(Unit)
        }
    }

    fun onResume() {
        // A changed recommender id means the "chosen for you" carousel belongs to someone else.
        if (recommenderPreferencesDataStore.value != lastRecommenderId) {
            lastRecommenderId = recommenderPreferencesDataStore.value
            carouselProductsInteractor.resetChosenForYou()
            carouselProductsInteractor.loadChosenForYouProducts(viewModelScope)
        }
        currentScreenManager.openHome()
        viewModelScope.launch {
            // The onboarding is shown once, when the remote flag asks for it and it has not been
            // dismissed yet; otherwise the main screen is shown.
            if (showOnboarding.first() && contentRepository.isContentPromptDismissed) {
                // The auth state is read once and fixed into the Onboarding state.
                val isLoggedIn = sessionProvider.observeAuthState().first()
                analyticsEvents.logError(
                    AnalyticsScreen(AnalyticsScreenName.WelcomeScreen.value, StartFragment::class.java.simpleName)
                )
                headerState.update { StartUIState.ScreenState.Onboarding(isLoggedIn) }
            } else {
                trackHomeScreenView()
            }
        }
    }

    fun onStop() {
        // Only the countdown stops here; the hot shot data stays, and onStart reloads it if it had
        // been loaded.
        hotShotRemainingTimeCountdownTimer.stop()
    }

    // Declared after onResume but initialized during construction like every property, so it has a
    // value before the first onResume.
    private var lastRecommenderId: String = recommenderPreferencesDataStore.value

    // onRefresh and onRefreshRequested both run the same full refresh.
    fun onRefresh() {
        refreshScreen()
    }

    fun onRefreshRequested() {
        refreshScreen()
    }

    fun onLoginResult(result: LoginResult) {
        // Only logins triggered by onboarding close the onboarding; other triggers just refresh.
        if (result.loginTrigger == LoginTrigger.Onboarding) {
            closeOnboarding()
        }
        // A login that did not succeed refreshes nothing, even if it came from onboarding and
        // closed the onboarding above.
        if (result.loggedIn) {
            refreshScreen()
        }
    }

    fun onNotificationsClick() {
        // The notifications route goes through Login, with RedirectTo.Notifications as the
        // destination that follows.
        emitCommand(NavigationCommand.Destination(NavigationRoute.Login(RedirectTo.Notifications, LoginTrigger.None)))
    }

    fun onOnboardingLoginClick() {
        // closeOnboarding runs before the login route is emitted; the outcome comes back later
        // through onLoginResult with LoginTrigger.Onboarding.
        closeOnboarding()
        emitCommand(NavigationCommand.Destination(NavigationRoute.Login(RedirectTo.Home, LoginTrigger.Onboarding)))
    }

    fun onOnboardingContinueClick() {
        closeOnboarding()
        // Unlike the login path, this path logs the home screen view right away.
        trackHomeScreenView()
    }

    fun onToolbarNotificationHistoryClick() {
        viewModelScope.launch {
            // A user who is not logged in gets a drawer through the global event bus instead of
            // navigation.
            if (sessionProvider.observeAuthState().first()) {
                emitCommand(NavigationCommand.Destination(NavigationRoute.Notifications))
            } else {
                globalMessageDispatcher.sendEvent(UiEvent.StartDrawerRouterHost(StartDialogRoute.NotificationsForLoggedInUsers))
            }
        }
    }

    fun onToolbarSearchInputClick() {
        // Before onToolbarLayoutDataChange is first called this is a zero-sized box at 0,0.
        val layoutData = toolbarBounds.value
        // The toolbar box is passed along as transition data, with each position rounded to the
        // nearest pixel, so 12.5 becomes 13.
        val data = SearchInputTransitionData(
            layoutData.position.x.roundToInt(),
            layoutData.position.y.roundToInt(),
            layoutData.size.width,
            layoutData.size.height,
        )
        emitCommand(NavigationCommand.Destination(NavigationRoute.Search("", "", SearchRequestingFragment.Start, data)))
    }

    fun onToolbarSearchScanClick() {
        emitCommand(NavigationCommand.Action(NavigationRoutes.scanner()))
    }

    fun onToolbarLayoutDataChange(layoutData: LayoutData) {
        // Only stored here. productsFlow re-emits when it changes but does not read it;
        // onToolbarSearchInputClick reads it.
        toolbarBounds.update { layoutData }
    }

    fun onHighVisibilityBannerLayoutDataChange(layoutData: LayoutData) {
        highVisibilityBannerBounds.update { layoutData }
    }

    fun onSectionAllClick(sectionItem: ProductsItemBase) {
        // Only banners, groups, movies, news and products have a list of their own.
        val route = when (sectionItem) {
            is BannersItem -> NavigationRoute.Promotions
            is GroupsItem -> NavigationRoute.Group
            is MoviesItem -> NavigationRoute.MovieList
            is NewsItem -> NavigationRoute.NewsList(sectionItem.type)
            is ProductsItem -> NavigationRoute.Products(
                when (sectionItem.type) {
                    // This when over ProductsType has no else branch, so adding a type stops
                    // compilation until the type is mapped here.
                    ProductsItem.ProductsType.BESTSELLERS -> ProductsViewType.ContentZone(ProductsContentZone.Bestsellers)
                    ProductsItem.ProductsType.LAST_WATCHED -> ProductsViewType.LastWatched
                    ProductsItem.ProductsType.RECOMMENDED -> ProductsViewType.ContentZone(ProductsContentZone.Recommended)
                    ProductsItem.ProductsType.CHOSEN_FOR_YOU -> ProductsViewType.ContentZone(ProductsContentZone.ChosenForYou)
                    ProductsItem.ProductsType.WEEK_PROMOTIONS -> ProductsViewType.ContentZone(ProductsContentZone.WeekPromotions)
                }
            )
            else -> null
        }
        route?.let { emitCommand(NavigationCommand.Destination(it)) }
    }

    // Groups and carousels are loaded in loadScreen, so their items need no work here.
    fun fetchDataForSectionItem(sectionItem: Any) {
        // Sections load lazily, when they first become visible; loaded sections are skipped by
        // each loader.
        when (sectionItem) {
            is BannersItem -> loadBanners()
            is BoxItem -> loadBox()
            is GroupsItem -> Unit
            is HotShotItem -> loadHotShot()
            is MoviesItem -> loadMovies()
            is NewsItem -> when (sectionItem.type) {
                NewsType.News -> loadNews()
                NewsType.Guide -> loadGuides()
            }
            else -> Unit
        }
    }

    fun onBannerClick(banner: BannersItem.Banner) {
        // A banner without a link does nothing and is not logged.
        banner.linkUrl?.let { url ->
            analyticsEvents.logAccountUpdate(AnalyticsPromotion(banner.type, banner.index, banner.id, banner.title))
            emitCommand(NavigationCommand.OpenUrl(url))
        }
    }

    fun onVisibleBannersChange(visibleBanners: List<BannersItem.Banner>) {
        // Each banner id is logged once for the lifetime of this view model.
        visibleBanners.filter { !recentlyViewedIds.contains(it.id) }.forEach {
            // The filter runs over the whole list before any id is added, so an id that appears
            // twice in one call passes both times.
            analyticsEvents.logOrderDetails(AnalyticsPromotion(it.type, it.index, it.id, it.title))
            recentlyViewedIds.add(it.id)
        }
    }

    fun onBoxButtonClick() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Box))
    }

    fun onBoxPromotionViewed(promotionName: String) {
        // Only the first call is logged; later calls are ignored until a new view model is created.
        if (!isPromotionNameShown) {
            // Logged with an empty type and id and with index 0; only the name is filled in.
            analyticsEvents.logOrderDetails(AnalyticsPromotion("", 0, "", promotionName))
            isPromotionNameShown = true
        }
    }

    fun onGroupClick(group: GroupsItem.Group) {
        // The when over group types has no else branch, so a new type must be handled here.
        when (val type = group.type) {
            is GroupsItem.Group.GroupType.Group -> emitCommand(
                NavigationCommand.Destination(NavigationRoute.CategoriesList(CategoriesScreenContent.Group(type.id)))
            )
            GroupsItem.Group.GroupType.Dynamic -> {
                analyticsEvents.logFavoritesClear()
                emitCommand(NavigationCommand.Destination(NavigationRoute.DynamicGroup(DynamicGroupViewType.Main)))
            }
            // Outlet groups open a web page instead of an in-app route.
            GroupsItem.Group.GroupType.Outlet -> emitCommand(NavigationCommand.OpenUrl(outletGroupUrl))
        }
    }

    fun onHotShotClick() {
        viewModelScope.launch {
            // Reads the current hot shot once. Navigation to the hot shot product happens even
            // when no shot is present; only the screen tracker call needs one.
            val shot = hotShotRepository.hotShotFlow.first()
            if (shot is Some) {
                currentScreenManager.openHotShot(shot.value.product.id)
            }
            analyticsEvents.logCompareOpen()
            emitCommand(
                NavigationCommand.Destination(
                    NavigationRoute.Product(ProductViewType.HotShot(), EventLocation.HotShotInHome)
                )
            )
        }
    }

    fun onLastOrderClick(item: LastOrderItem) {
        // The tapped item carries the order number, while the route needs the order id. If
        // lastOrder is gone or has another number, the return inside the argument skips
        // navigation.
        emitCommand(
            NavigationCommand.OpenTabAndNavigateToDestination(
                TabBarNavHost.Profile,
                NavigationRoute.Order(lastOrder.value?.takeIf { it.number == item.orderId }?.id ?: return, null, null),
            )
        )
    }

    fun onLastOrderAllOrdersClick() {
        emitCommand(NavigationCommand.OpenTabAndNavigateToDestination(TabBarNavHost.Profile, NavigationRoute.OrdersList))
    }

    fun onLastOrderStatusButtonClick(item: LastOrderItem) {
        // A tapped item whose number no longer matches lastOrder does nothing.
        val order = lastOrder.value?.takeIf { it.number == item.orderId } ?: return
        val transaction = order.paymentTransaction
        val paymentMethod = order.basket.selectedPaymentMethod?.id
        val isPending = transaction?.status == TransactionStatus.Pending
        // Branch order matters: each pending case is tested before the broader case for the same
        // method, so a pending Blik payment shows the pending view rather than a new payment.
        when {
            // A missing transaction is handled like a DotPay one, and a new payment is opened.
            transaction?.provider == TransactionProvider.DotPay || transaction == null -> openDotpayPayment(order)
            isPending && paymentMethod == PaymentMethodType.Blik -> emitCommand(
                NavigationCommand.Destination(NavigationRoute.BlikPayment(order.id, BlikPaymentDialogRoute.BlikPaymentPending))
            )
            paymentMethod == PaymentMethodType.Blik -> emitCommand(
                NavigationCommand.Destination(NavigationRoute.BlikPayment(order.id, BlikPaymentDialogRoute.BlikPayment))
            )
            isGooglePayEnabled && paymentMethod != null && googlePayUtil.isGooglePay(paymentMethod) -> payWithGooglePay(order)
            // transaction is non-null here because the first branch took the null case.
            !transaction.payByLinkUrl.isNullOrEmpty() -> emitCommand(NavigationCommand.OpenUrl(transaction.payByLinkUrl!!))
            else -> onLastOrderClick(item)
        }
    }

    fun onMovieClick(movie: MoviesItem.Movie) {
        emitCommand(NavigationCommand.OpenYouTubeVideo(movie.movieIdentifier, EventLocation.StartMovieCarousel))
    }

    fun onNewsClick(newsItem: NewsItem.News, newsType: NewsType) {
        emitCommand(NavigationCommand.Destination(NavigationRoute.NewsDetails(newsItem.id, newsType)))
    }

    fun onProductClick(productItem: ProductsItem.Product, productsType: ProductsItem.ProductsType) {
        // The click is tracked even when the product has no id; navigation needs an id.
        val eventLocation = productsType.toEventLocation()
        carouselProductsInteractor.trackProductClick(productItem, productsType, eventLocation)
        productItem.id?.let {
            emitCommand(NavigationCommand.Destination(NavigationRoute.Product(ProductViewType.Product(it), eventLocation)))
        }
    }

    fun onVisibleProductsChange(products: List<ProductsItem.Product>, productsType: ProductsItem.ProductsType) {
        viewModelScope.launch {
            carouselProductsInteractor.trackProductsViewed(products, productsType, productsType.toEventLocation())
        }
    }

    fun onHighVisibilityBannerClick() {
        // Does nothing while no banner is loaded, or after a failed load has cleared it.
        highVisibilitySectionBanner.value?.let { banner ->
            analyticsEvents.logStoreOpen()
            emitCommand(NavigationCommand.OpenUrl(banner.link))
        }
    }

    fun clearUIMessage() {
        message.update { null }
    }

    fun clearCommand() {
        command.update { null }
    }

    override fun onCleared() {
        // The countdown is stopped before super.onCleared so no timer outlives the view model.
        hotShotRemainingTimeCountdownTimer.stop()
        super.onCleared()
    }

    // Used by both onboarding buttons and by onboarding-triggered login results. It sets the
    // header to Main without logging a screen view; onOnboardingContinueClick logs that
    // separately.
    private fun closeOnboarding() {
        contentRepository.setContentPromptDismissed(false)
        headerState.update { StartUIState.ScreenState.Main }
    }

    private fun trackHomeScreenView() {
        // Also reached from onResume whenever the onboarding is not shown, so each resume on the
        // main screen logs one view.
        headerState.update { StartUIState.ScreenState.Main }
        analyticsEvents.logError(
            AnalyticsScreen(AnalyticsScreenName.HomeScreen.value, StartFragment::class.java.simpleName)
        )
    }

    // Starts the parts that load at once; banners, box, hot shot, movies, news and guides are left
    // to fetchDataForSectionItem.
    private fun loadScreen() {
        loadHighVisibilityBanner()
        loadServerTimeDelta()
        loadIsBoxActivated()
        updateDeviceRegistration()
        groupsInteractor.loadGroups(viewModelScope)
        carouselProductsInteractor.loadWeekPromotionsProducts(viewModelScope)
        carouselProductsInteractor.loadChosenForYouProducts(viewModelScope)
        carouselProductsInteractor.loadRecommendedProducts(viewModelScope)
        carouselProductsInteractor.loadBestsellersProducts(viewModelScope)
        carouselProductsInteractor.loadLastWatchedProducts(viewModelScope)
    }

    private fun refreshScreen() {
        // Every section goes back to its skeleton and loads again when it becomes visible.
        listOf(bannersJob, boxJob, guidesJob, hotShotJob, moviesJob, newsJob).forEach { it?.cancel() }
        // The data flows are not cleared. Each section shows its skeleton until the new load sets
        // its flag, and a failed reload shows the earlier data again.
        bannersLoaded.update { false }
        boxLoaded.update { false }
        guidesLoaded.update { false }
        hotShotLoaded.update { false }
        moviesLoaded.update { false }
        newsLoaded.update { false }
        hotShotRepository.reset()
        groupsInteractor.reset()
        // Only bestsellers and chosen for you are reset here; loadScreen then asks for all five
        // carousels.
        carouselProductsInteractor.resetBestsellers()
        carouselProductsInteractor.resetChosenForYou()
        // Makes setupLastOrderUpdates fetch the last order again.
        refreshEvents.launchEmit(Unit)
        loadScreen()
    }

    // Used by the section loaders and the payment paths; the global parameter, banner, time and
    // device calls only report their errors and show no message.
    private fun handleFailure(throwable: Throwable) {
        errorReporter.handleError(throwable)
        message.update { throwable.snackbarFromThrowable() }
    }

    private fun loadBanners() {
        // Skips launching while loaded or while a previous request is still running.
        if (bannersLoaded.value || bannersJob?.isActive == true) return
        bannersJob = viewModelScope.launch {
            contentRepository.getBannersByType(BannerType.MobileMainPage).fold(
                onSuccess = { response ->
                    // An empty result is stored as null, which removes the section.
                    banners.update {
                        // The index is the banner's position in the response, starting at 0, and
                        // it is what the analytics calls receive.
                        response.items.orEmpty().mapIndexed { index, banner ->
                            BannersItem.Banner(banner.photo.url.orEmpty(), banner.url, banner.bannerType.typeName, banner.id, banner.title, index)
                        }.takeIf { it.isNotEmpty() }
                    }
                },
                onFailure = ::handleFailure,
            )
            // Set after both success and failure, so a failed load is not retried until a refresh.
            bannersLoaded.update { true }
        }
    }

    private fun loadMovies() {
        if (moviesLoaded.value || moviesJob?.isActive == true) return
        moviesJob = viewModelScope.launch {
            contentRepository.getMovies("", SECTION_PAGE_SIZE, 1).fold(
                onSuccess = { response ->
                    movies.update {
                        response.items.orEmpty().map {
                            MoviesItem.Movie(it.movieIdentifier, durationFormatter.formatDuration(it.duration), it.photo.url)
                        }.takeIf { it.isNotEmpty() }
                    }
                },
                onFailure = ::handleFailure,
            )
            moviesLoaded.update { true }
        }
    }

    private fun loadNews() {
        if (newsLoaded.value || newsJob?.isActive == true) return
        newsJob = viewModelScope.launch {
            newsRepository.getNewsList(listOf(NewsType.News.type), null, SECTION_PAGE_SIZE, 1).fold(
                onSuccess = { response -> news.update { response.items.orEmpty().toNewsList() } },
                onFailure = ::handleFailure,
            )
            newsLoaded.update { true }
        }
    }

    private fun loadGuides() {
        if (guidesLoaded.value || guidesJob?.isActive == true) return
        guidesJob = viewModelScope.launch {
            newsRepository.getNewsList(listOf(NewsType.Guide.type), null, SECTION_PAGE_SIZE, 1).fold(
                onSuccess = { response -> guides.update { response.items.orEmpty().toNewsList() } },
                onFailure = ::handleFailure,
            )
            guidesLoaded.update { true }
        }
    }

    // Shared by news and guides; an empty list becomes null, which removes the section.
    private fun List<pl.velvirix.lib_service.model.NewsHeader>.toNewsList(): List<NewsItem.News>? =
        map { NewsItem.News(it.id, it.mainPhoto?.url, it.title, it.header) }.takeIf { it.isNotEmpty() }

    private fun loadHotShot() {
        if (hotShotLoaded.value || hotShotJob?.isActive == true) return
        hotShotJob = viewModelScope.launch {
            // The section itself reads hotShotRepository.hotShotFlow; this loader only starts the
            // countdown and sets the flag. With no shot, no countdown starts and the section is
            // removed once loaded.
            hotShotRepository.getHotShot().fold(
                onSuccess = { shot ->
                    if (shot is Some) {
                        // The remaining time is measured against the server clock.
                        val now = nowProvider.now().plusMillis(serverTimeDelta.value)
                        // Example: a delta of 2000 ms and a device time of 12:00:00 give 12:00:02,
                        // so a promotion ending at 12:10:00 starts the countdown at 598000 ms.
                        val millis = Duration.between(now, shot.value.promotionEnd).toMillis()
                        hotShotRemainingTimeCountdownTimer.start(
                            millis,
                            onTick = { left -> hotShotRemainingTime.update { left } },
                            onFinish = {
                                // A finished promotion is replaced by the next one.
                                hotShotLoaded.update { false }
                                loadHotShot()
                            },
                        )
                    }
                },
                onFailure = ::handleFailure,
            )
            hotShotLoaded.update { true }
        }
    }

    private fun loadBox() {
        if (boxLoaded.value || boxJob?.isActive == true) return
        boxJob = viewModelScope.launch {
            boxRepository.getBoxWidget(BOX_WIDGET_COUNT).fold(
                onSuccess = { response ->
                    boxItems.update {
                        // An empty items list leaves boxItems empty, which removes the section.
                        // The regular and minimum price data are null when promotionInfo or its
                        // price is missing.
                        response.items.map {
                            val promotionInfo = it.promotionInfo
                            val productDetails = it.promotionDetails
                            BoxItem.Promotion(
                                name = productStringProvider.formatFullProductName(
                                    null,
                                    productDetails.producerName.orEmpty(),
                                    productDetails.name,
                                ),
                                photoUrl = productDetails.photo?.url,
                                regularPriceData = promotionInfo?.regularPrice?.let { price ->
                                    BoxPriceData(
                                        priceText = priceFormatter.formatPrice(price),
                                        promotionGain = promotionInfo.regularPromotionGain?.toBoxPromotionGain(),
                                    )
                                },
                                minPriceData = promotionInfo?.omnibusPrice?.let { price ->
                                    BoxPriceData(
                                        priceText = priceFormatter.formatPrice(price),
                                        promotionGain = promotionInfo.promotionGain?.toBoxPromotionGain(),
                                    )
                                },
                                price = priceFormatter.formatPrice(promotionInfo?.boxPrice.orDefault(it.boxPrice)),
                                boxRarityName = it.boxRarity.name,
                                boxPromotionVariant = it.boxRarity.boxRarityType.toPromotionVariant(),
                            )
                        }
                    }
                },
                onFailure = ::handleFailure,
            )
            boxLoaded.update { true }
        }
    }

    private fun loadIsBoxActivated() {
        // Runs once per loadScreen; a null parameter value also gives false.
        viewModelScope.launch {
            // Only "true" in any letter case turns the box section on; a failed lookup hides it.
            globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.IsBoxActivated).fold(
                onSuccess = { value -> boxVisible.update { value.toNullable().toBoolean() } },
                onFailure = { errorReporter.handleError(it) },
            )
        }
    }

    private fun loadHighVisibilityBanner() {
        viewModelScope.launch {
            contentRepository.getHighVisibilitySectionBanner().fold(
                onSuccess = { banner ->
                    highVisibilitySectionBanner.update {
                        // A successful call that returns no banner also clears the banner, and
                        // each colour is looked up by its name.
                        banner?.let {
                            HighVisibilitySectionBannerData(
                                colorResolver.findColorByName(it.backgroundColorName),
                                it.title,
                                colorResolver.findColorByName(it.titleColorName),
                                it.subtitle,
                                colorResolver.findColorByName(it.subtitleColorName),
                                it.mainIcon.url,
                                colorResolver.findColorByName(it.mainIconColorName),
                                it.collapsedIcon.url,
                                colorResolver.findColorByName(it.collapsedIconColorName),
                                colorResolver.findColorByName(it.closeIconColorName),
                                it.url,
                            )
                        }
                    }
                },
                onFailure = {
                    errorReporter.handleError(it)
                    highVisibilitySectionBanner.update { null }
                },
            )
        }
    }

    private fun loadServerTimeDelta() {
        // Loads in parallel with the sections, so a hot shot that loads before this finishes
        // measures against the earlier delta, which is 0 at first.
        viewModelScope.launch {
            // On failure the error is only reported, and the previous delta is kept.
            timeRepository.getServerTimeDelta().fold(
                onSuccess = { delta -> serverTimeDelta.update { delta } },
                onFailure = { errorReporter.handleError(it) },
            )
        }
    }

    private fun updateDeviceRegistration() {
        viewModelScope.launch {
            // Only failures are handled; a success is otherwise ignored.
            deviceRegistrationRepository.updateDeviceRegistration().fold(
                onFailure = { errorReporter.handleError(it) },
            )
        }
    }

    private fun setupLastOrderUpdates() {
        // The last order is reloaded on every account change and on every refresh; a failed
        // result clears the shown order rather than keeping the previous one.
        viewModelScope.launch {
            // The refresh flow emits once at the start, so the first account value triggers a
            // fetch without waiting for a refresh. After that, each new account value or refresh
            // fetches again.
            Flows.combineLatest(sessionProvider.observeAccount(), refreshEvents.onStart { emit(Unit) })
                .collect { (account, _) ->
                    if (account == null) {
                        // When the account is null, the order is cleared at once and nothing is
                        // fetched.
                        lastOrder.update { null }
                    } else {
                        // While the fetch runs, the previous order stays on screen with the
                        // loading flag set.
                        lastOrderLoading.update { true }
                        // The last order header only names the order; its payment state comes with
                        // the full order.
                        val header = (ordersRepository.getLastOrder() as? ResponseResult.Success)?.value?.toNullable()
                        val order = header?.let { ordersRepository.getOrder(it.id) }
                        lastOrder.update { (order as? ResponseResult.Success)?.value }
                        lastOrderLoading.update { false }
                    }
                }
        }
    }

    private fun openDotpayPayment(order: Order) {
        viewModelScope.launch {
            // The payment options need the account; when it cannot be read, the error is shown as
            // a message.
            sessionProvider.getAccountOrError().fold(
                onSuccess = { account ->
                    val options = DotpayPaymentProvider.createDefaultPaymentOptions(order, account, dotpayDescriptionProvider)
                    emitCommand(NavigationCommand.Destination(NavigationRoute.DotpayPayment(options, DotpayRequestTarget.OrderDetails)))
                },
                onFailure = ::handleFailure,
            )
        }
    }

    private fun payWithGooglePay(order: Order) {
        viewModelScope.launch {
            lastOrderLoading.update { true }
            // The callback hands the request to the screen through command, which the screen
            // clears once handled. A successful payment emits a refresh, so the last order is read
            // again.
            googlePayHandler.handleTPayGooglePayPayment(order) { paymentDataRequest ->
                command.update { StartAction.OpenGooglePayPayment(paymentDataRequest) }
            }.fold(
                onSuccess = { refreshEvents.emit(Unit) },
                onFailure = ::handleFailure,
            )
            // The loading flag covers the whole handler call, failures included.
            lastOrderLoading.update { false }
        }
    }

    private fun Order.toLastOrderItem(isLoading: Boolean): LastOrderItem {
        // A rejected last payment overrides the order's own status.
        val orderStatus = if (lastPaymentStatus == LastPaymentStatus.Rejected) {
            OrderData.OrderStatus.PAYMENT_FAILED
        } else {
            status.id.toUiOrderStatus()
        }
        val transaction = paymentTransaction
        // The first argument is the order number, which the click handlers compare with lastOrder.
        // The date uses the device time zone, so an order created at 23:30 UTC shows the next day
        // at UTC+2.
        return LastOrderItem(
            number,
            dateTimeFormatter.format(createTime.atZone(ZoneId.systemDefault()).toLocalDate()),
            photo?.thumbnailUrl,
            basketHeader.productsCount,
            getOrderStatusColor(orderStatus, cancellationState, giftCardsPayment?.status, transaction),
            getPaymentStatusMessage(orderStatus, cancellationState, transaction, status.description)
                ?: status.name.toDeferrableString(),
            getOrderStatusMessage(orderStatus, cancellationState, transaction),
            orderStatus,
            isLoading,
        )
    }

    // Gives each carousel its analytics location; both product click tracking and visibility
    // tracking use it.
    private fun ProductsItem.ProductsType.toEventLocation(): EventLocation = when (this) {
        ProductsItem.ProductsType.RECOMMENDED -> EventLocation.RecommendedInHome
        ProductsItem.ProductsType.CHOSEN_FOR_YOU -> EventLocation.ChosenForYouInHome
        ProductsItem.ProductsType.WEEK_PROMOTIONS -> EventLocation.WeekPromotionsInHome
        ProductsItem.ProductsType.LAST_WATCHED -> EventLocation.LastWatchedInHome
        ProductsItem.ProductsType.BESTSELLERS -> EventLocation.BestsellersInHome
    }
}
