/*
 * Drives the start screen by turning taps and retry actions on its sections into navigation
 * commands, reload calls and analytics events. Clicks map each section, group or banner to a route
 * through toDestinationArgs and then emitCommand, while section actions hand loading to the
 * interactors or to local loaders on viewModelScope. Layout measurements, a pending message and a
 * group action are kept in state flows, and onSearchClick reads the layout that setLayoutData
 * stored earlier to build the search transition. Banner impressions are de-duplicated through an
 * in-memory key list, and onCleared calls cancelJobs and stops the countdown timer before the base
 * cleanup runs.
 */
package pl.velvirix.feature.start

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.display.DurationFormatter
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.layout.LayoutData
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.GroupsItem.Group
import pl.velvirix.lib_composables.GroupsItem.Group.GroupType
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.BannersItem.Banner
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
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.products.ProductsContentZone
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.start.StartDialogRoute

/**
 * All dependencies arrive through the constructor; defaultSearchQuery is not used as a query here
 * but is opened as a URL when an Outlet group is clicked.
 */
class StartViewModel(
    private val analytics: AnalyticsEvents,
    private val basketRepository: OrdersRepository,
    private val articleRepository: NewsCommentsRepository,
    private val accountService: AccountService,
    private val countdownTimer: CountdownController,
    private val dateTimeFormatter: DateTimeFormatter,
    private val sessionManager: ScreenTracker,
    private val dealFormatter: DurationFormatter,
    private val pageSize: Int,
    private val boxRepository: BoxRepository,
    private val defaultSearchQuery: String,
    private val carouselProductsInteractor: CarouselProductsInteractor,
    private val groupsInteractor: GroupsInteractor,
) : NavigationViewModel() {

    private companion object

    /**
     * Null means no pending message; clearMessageState resets it to null once the message has been
     * handled.
     */
    private val _productsFlow = MutableStateFlow<UIMessage?>(null)

    /**
     * Holds at most one pending action; clearGroupState puts it back to null.
     */
    private val _groupState = MutableStateFlow<StartAction?>(null)

    /**
     * Position and size of the search field, zero until setLayoutData reports a measurement;
     * onSearchClick reads the latest value.
     */
    private val _layoutState = MutableStateFlow(LayoutData(Offset.Zero, IntSize.Zero))

    /**
     * Starts at zero offset and zero size and is replaced on each setSecondaryLayoutData call.
     */
    private val _secondaryLayoutState = MutableStateFlow(LayoutData(Offset.Zero, IntSize.Zero))

    /**
     * Created with the default of no replay, so each Unit only reaches collectors that are active
     * when it is emitted.
     */
    private val _bannerState = MutableSharedFlow<Unit>()
    val bannerState = _bannerState.asSharedFlow()

    /**
     * Update keys of banners already logged as impressions, kept only for the life of this
     * instance; contains checks scan the whole list.
     */
    private val recentlyViewedIds = mutableListOf<String>()

    /**
     * Set after the first log so that trackPromotionShown reports at most once per instance.
     */
    private var isPromotionNameShown = false

    private var hotShotJob: Job? = null
    private var timerJob: Job? = null


    fun trackPromotionShown(promotionName: String) {
        // Example: a first call with "Summer" logs that name, and a later call with "Winter" logs
        // nothing because the flag is already set.
        if (!isPromotionNameShown) {
            // The name is the only real value sent; the other three fields are filled with empty
            // strings and zero.
            analytics.logOrderDetails(
                AnalyticsPromotion("", 0, "", promotionName)
            )
            isPromotionNameShown = true
        }
    }

    fun onSectionItemClick(sectionItem: ProductsItemBase) {
        // Only banners, groups, movies, news and product carousels have a destination; box, hot
        // shot and last-order items reach the else branch, which throws IllegalStateException.
        val command = when (sectionItem) {
            is BannersItem -> toDestinationArgs(NavigationRoute.Promotions)

            is GroupsItem -> toDestinationArgs(NavigationRoute.Groups)

            is MoviesItem -> toDestinationArgs(NavigationRoute.MovieList)

            is NewsItem -> toDestinationArgs(NavigationRoute.NewsList(sectionItem.newsType))

            is ProductsItem -> {
                // Written as an expression with no else branch, so a new ProductsType value needs
                // its own branch here; LAST_WATCHED gets a dedicated view type instead of a
                // content zone.
                val contentZone = when (sectionItem.productsType) {
                    ProductsItem.ProductsType.BESTSELLERS -> ProductsViewType.ContentZone(ProductsContentZone.Bestsellers)
                    ProductsItem.ProductsType.LAST_WATCHED -> ProductsViewType.LastWatched
                    ProductsItem.ProductsType.RECOMMENDED -> ProductsViewType.ContentZone(ProductsContentZone.Recommended)
                    ProductsItem.ProductsType.CHOSEN_FOR_YOU -> ProductsViewType.ContentZone(ProductsContentZone.ChosenForYou)
                    ProductsItem.ProductsType.WEEK_PROMOTIONS -> ProductsViewType.ContentZone(ProductsContentZone.WeekPromotions)
                }
                toDestinationArgs(
                    NavigationRoute.Products(
                        contentZone
                    )
                )
            }

            else -> error("Unsupported content item: $sectionItem")
        }

        emitCommand(command)
    }

    fun onSectionItemAction(sectionItem: ProductsItemBase) {
        // Used as a reload for one section; item types without a branch fall through and are
        // ignored.
        when (sectionItem) {
            is BannersItem -> loadBanners()

            is BoxItem -> loadIsBoxActivatedGlobalParameter()

            is GroupsItem -> {
                // Loading runs in the scope of this view model, so it stops when viewModelScope is
                // cancelled on clear.
                groupsInteractor.loadGroups(viewModelScope)
            }

            is HotShotItem -> loadHotShot(isSlowNetwork = true)

            is LastOrderItem -> launchEmit(_bannerState, Unit)

            is MoviesItem -> loadMovies()

            is NewsItem -> when (sectionItem.newsType) {
                // Only the News and Guide types reload; any other news type does nothing.
                NewsType.News -> loadNews()
                NewsType.Guide -> loadGuides()
                else -> Unit
            }

            is ProductsItem -> when (sectionItem.productsType) {
                ProductsItem.ProductsType.WEEK_PROMOTIONS -> carouselProductsInteractor.loadWeekPromotionsProducts(viewModelScope)
                ProductsItem.ProductsType.RECOMMENDED -> carouselProductsInteractor.loadRecommendedProducts(viewModelScope)
                ProductsItem.ProductsType.CHOSEN_FOR_YOU -> carouselProductsInteractor.loadChosenForYouProducts(viewModelScope)
                ProductsItem.ProductsType.LAST_WATCHED -> carouselProductsInteractor.loadLastWatchedProducts(viewModelScope)
                ProductsItem.ProductsType.BESTSELLERS -> carouselProductsInteractor.loadBestsellersProducts(viewModelScope)
                else -> Unit
            }
        }
    }

    fun clearMessageState() {
        _productsFlow.update { null }
    }

    fun clearGroupState() {
        _groupState.update { null }
    }

    fun setLayoutData(layoutData: LayoutData) {
        _layoutState.update { layoutData }
    }

    fun setSecondaryLayoutData(layoutData: LayoutData) {
        _secondaryLayoutState.update { layoutData }
    }

    /**
     * A retry restarts only the counter updates and does not reload the hot shot section.
     */
    fun onRetryHotShot() {
        setupHotShotCounterUpdates()
    }

    fun stopHotShotTimer() {
        // timerJob is cancelled, while hotShotJob only has its reference set to null.
        timerJob?.cancel()
        hotShotJob = null
    }

    fun onVisibleProductsChange(
        products: List<ProductsItem.Product>,
        productsType: ProductsItem.ProductsType
    ) {
        // Launched so the suspend tracking call does not block the caller; the event location is
        // derived from productsType.
        viewModelScope.launch {
            carouselProductsInteractor.trackVisibleProducts(
                products,
                productsType,
                productsType.toEventLocation()
            )
        }
    }


    fun onHighVisibilityBannerClick() {
        viewModelScope.launch {
            // The first value of the high-visibility banner state is wrapped as a result: on
            // success the store-open event is logged and the banner link is opened, and on failure
            // the error goes to errorHandler.
            _highVisibilityBannerState.firstAsResult()
                .consume(
                    onSuccess = {
                        analytics.logStoreOpen()
                        dispatchNavigation(NavigationCommand.OpenUrl(it!!.link))
                    },
                    onFailure = {
                        errorHandler.handleError(it)
                    }
                )
                .exhaustive
        }
    }

    fun onBannersShown(banners: List<Banner>) {
        // The filter runs before any key is added. Example: for keys a, b, b with a already
        // stored, both b banners are logged, and b is added to the list twice.
        val promotions = banners.filter { !recentlyViewedIds.contains(it.updateKey) }
        promotions.forEach {
            analytics.logOrderDetails(
                AnalyticsPromotion(
                    it.containerId,
                    it.position,
                    it.updateKey,
                    it.anchorLink
                )
            )
            recentlyViewedIds.add(it.updateKey)
        }
    }

    fun onBannerClick(banner: Banner) {
        // A banner with a null url logs nothing and does not navigate.
        banner.url?.let { url ->
            analytics.logPermissionResult(url)
            analytics.logAccountUpdate(
                AnalyticsPromotion(
                    banner.containerId,
                    banner.position,
                    banner.updateKey,
                    banner.anchorLink,
                )
            )
            emitCommand(NavigationCommand.OpenUrl(url))
        }
    }

    fun onSearchClick() {
        // If setLayoutData was never called, the transition starts from offset zero with size
        // zero.
        val layoutData = _layoutState.value

        // Offsets are rounded to the nearest pixel, so x = 12.5 becomes 13 and 12.4 becomes 12.
        val data = SearchInputTransitionData(
            layoutData.positionValue.x.roundToInt(),
            layoutData.positionValue.y.roundToInt(),
            layoutData.sizeValue.width,
            layoutData.sizeValue.height
        )

        // Search opens with empty text arguments and marks Start as the screen that requested it.
        val search = toDestinationArgs(
            NavigationRoute.Search(
                "",
                "",
                SearchRequestingFragment.Start,
                data
            )
        )

        emitCommand(search)
    }

    fun onSearchAllClick() {
        emitCommand(toDestinationArgs(NavigationRoute.Box))
    }

    fun onGroupClick(group: Group) {
        // GroupId opens the categories list for that id, Dynamic logs an event before it opens the
        // dynamic group, and Outlet opens defaultSearchQuery as a URL.
        when (val type = group.type) {
            is GroupType.GroupId -> {
                // This local group hides the function parameter of the same name for the rest of
                // the branch.
                val group = toDestinationArgs(NavigationRoute.CategoriesList(CategoriesScreenContent.Group(type.id)))
                emitCommand(group)
            }

            GroupType.Dynamic -> {
                analytics.logFavoritesClear()
                val group = toDestinationArgs(NavigationRoute.DynamicGroup(DynamicGroupViewType.Main))
                emitCommand(group)
            }

            GroupType.Outlet -> emitCommand(NavigationCommand.OpenUrl(defaultSearchQuery))
        }
    }

    fun onRefreshRequested() {
        // Sends the same signal as the LastOrderItem action, so collectors cannot tell a refresh
        // apart from that action.
        launchEmit(_bannerState, Unit)
    }

    fun onToolbarNotificationHistoryClick() {
        viewModelScope.launch {
            // Reads the auth state once: a logged-in user goes to notifications, and anyone else
            // gets the drawer dialog that is meant for logged-in users.
            accountService.observeAuthState()
                .firstAsResult()
                .consume(
                    onSuccess = {
                        if (it) {
                            dispatchNavigation(toDestinationArgs(NavigationRoute.Notifications))
                        } else {
                            paymentRepository.sendEvent(UiEvent.StartDrawerRouterHost(StartDialogRoute.NotificationsForLoggedInUsers))
                        }
                    }
                )
                .exhaustive
        }
    }

    fun onCloseClick() {
        emitCommand(NavigationCommand.Refresh)
    }

    override fun onCleared() {
        // Running jobs and the countdown timer are stopped before super.onCleared, so nothing
        // keeps updating after teardown starts.
        cancelJobs()
        countdownTimer.stop()
        super.onCleared()
    }
}
