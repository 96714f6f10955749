package pl.velvirix.ui.feature.products.viewmodels

import androidx.lifecycle.viewModelScope
import featureconfig.FeatureConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.CategoryHeader
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.OnList
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.composables.ProductsDefaults
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.lib_repository.GlobalParametersRepository.Parameter

/**
 * Base of the product list screens. It owns what every list shares: the screen state built from
 * the subclass' items, toolbar and header, loading and refreshing, the comparator, the toolbar and
 * product popup menus, shopping lists, the empty-list contact actions and the navigation.
 */
abstract class ProductsViewModel(
    protected val analyticsEvents: AnalyticsEvents,
    protected val comparatorRepository: ComparatorRepository,
    protected val globalParametersRepository: GlobalParametersRepository,
    protected val basketManager: BasketManager,
    screenHeight: Int,
    skeletonHeight: Int,
    protected val shoppingListsRepository: ShoppingListsRepository,
    protected val sessionManager: SessionManager,
    protected val defaultDispatcher: CoroutineDispatcher,
    protected val viewItemListEventsHandler: ViewItemListEventsHandler,
    protected val productsViewType: ProductsViewType,
    protected val currentScreenManager: ScreenTracker,
    private val errorHandler: ErrorHandler,
    private val createShoppingListUseCase: CreateShoppingListUseCase,
    protected val carouselProductsInteractor: CarouselProductsInteractor,
    protected val groupsInteractor: GroupsInteractor,
    private val outletGroupUrl: String,
    private val openChatCallback: () -> Unit,
    protected val remoteConfigManager: FeatureConfig,
) : NavigationViewModel() {

    /**
     * Lists that take filters from the filter screens.
     */
    interface Filterable {
        fun onFilterChanged(filterData: FilterData)
        fun onFeatureRangeChanged(filterListFeature: FilterListFeature, checkedValueTags: List<FilterValue.FilterValueTag>, featureRange: FeatureRange?)
        fun onSearchQueryChanged(searchQuery: String)
        fun onFilterItemSelected(item: FilterChipsItem)
        fun closeFilterSheet(item: FilterChipsItem)
    }

    interface Dismissible {
        fun onDismiss()
    }

    /**
     * One-off events for the screen; the screen reports each one back through onCommandReceived.
     */
    sealed class Action {
        data class ShowPopupMenu(val items: List<PopupMenuNavigationItem>, val coordinates: PopupMenuCoordinates?) : Action()
        data object HidePopupMenu : Action()
        data object ShowLoginDialog : Action()
        data object ShowPromotionEndedDialog : Action()
        data object ShowCurrentPromotions : Action()
        data object ShowClearComparisonDialog : Action()
        data class ShowComparatorLimitDialog(val productId: String) : Action()
        data class ShareUrl(val title: DeferrableString, val url: String) : Action()
        data class AddToCalendar(val id: String, val date: Long) : Action()
        data class OpenUrl(val url: String) : Action()
        data object OpenSearch : Action()
        data object OpenComparator : Action()
        data object ScrollToTop : Action()
        data object ScreenStart : Action()
        data object FiltersOpened : Action()
    }

    /**
     * Tags of the toolbar popup menu entries.
     */
    sealed class Destination {
        data class ShareUrlDestination(val link: String) : Destination()
        data object SearchDestination : Destination()
        data object ComparatorDestination : Destination()
        data class ShoppingListsDestination(val productId: String) : Destination()
    }

    /**
     * Tag of a product card: what the menus, the analytics and the navigation need of the product.
     */
    data class ProductItemTag(
        val productId: String,
        val productCategory: CategoryHeader,
        val productName: String,
        val producerName: String?,
        val sellPrice: Double,
        val discountedPrice: Double?,
        val isAvailable: Boolean,
        val allAlternativeProducts: List<String>,
        val isGiftCard: Boolean,
        val campaignId: String?,
        val experienceId: String?,
        val promotionBadges: List<String>,
        val alternativeGroupId: String?,
    )

    // Screen-height worth of skeletons plus one, shown while the first page loads.
    protected val skeletonItems: List<Any> = List(screenHeight / skeletonHeight.coerceAtLeast(1) + 1) { ProductsDefaults }

    /**
     * The snackbar message of the screen; null when none is shown.
     */
    val uiState = MutableStateFlow<UIMessage?>(null)

    protected val actionState = MutableStateFlow<Action?>(null)

    private val refreshingState = MutableStateFlow(false)

    protected val refreshing: Flow<Boolean> = refreshingState

    private val scrollingDownState = MutableStateFlow(false)

    protected val isScrollingDown: StateFlow<Boolean> = scrollingDownState

    private val whatsAppInstalledState = MutableStateFlow(false)

    // The no-results help offers WhatsApp only where it is installed.
    protected val isWhatsAppInstalled: StateFlow<Boolean> = whatsAppInstalledState

    /**
     * The items of a list that found nothing (see [prepareNoResultsItems]); empty until then.
     */
    internal val noResultsState = MutableStateFlow<List<Any?>>(emptyList())

    private var noResultsJob: Job? = null

    abstract val items: Flow<List<Any>>

    /**
     * The screen title.
     */
    abstract val sort: Flow<String>

    abstract val queryEvents: Flow<ProductsUiState.ToolbarState>

    open val headerUiState: Flow<ProductsUiState.HeaderState> = flowOf(ProductsUiState.HeaderState.None)

    open val filterChips: Flow<List<FilterChipsItem>> = flowOf(emptyList())

    open val productsCount: Flow<Int?> = flowOf(null)

    // A list that is only shown, not queried, has nothing to link to.
    open val shareLink: String? = null

    open val searchQuery: String? = null

    private val screenState = MutableStateFlow(ProductsUiState.EMPTY)

    /**
     * The whole screen state; filled once launchUiStateFlow has run.
     */
    val filterStateFlow: StateFlow<ProductsUiState> = screenState

    /**
     * Navigation commands for the fragment.
     */
    val filterSelectionFlow: Flow<NavigationCommand> get() = commands

    abstract suspend fun getEventLocation(): EventLocation

    /**
     * Subclasses call this once their flows are set up, from init.
     */
    protected fun launchUiStateFlow() {
        viewModelScope.launch {
            Flows.combineLatest(
                queryEvents,
                headerUiState,
                filterChips,
                items,
                productsCount,
                actionState,
                uiState,
                refreshingState,
                isLoading,
                scrollingDownState,
            ) { toolbarState, headerState, filters, items, productsCount, action, message, refreshing, loading, _ ->
                ProductsUiState(
                    toolbarState = toolbarState,
                    headerState = headerState,
                    filters = filters,
                    items = items,
                    productsCountLabel = productsCount,
                    canScroll = !loading || refreshing,
                    allowRefreshing = true,
                    alternativeVariantsMerged = false,
                    command = action,
                    uiMessage = message,
                    refreshing = refreshing,
                    loading = loading,
                )
            }.collect { screenState.value = it }
        }
    }

    /**
     * A list that found nothing shows [headerItem], then the bestsellers carousel (or, without
     * bestsellers, chosen-for-you where the remote config shows it), the shop's groups and the
     * contact help; the carousels and groups follow as they load.
     */
    protected fun prepareNoResultsItems(headerItem: Any) {
        noResultsJob?.cancel()
        carouselProductsInteractor.loadBestsellersProducts(viewModelScope)
        carouselProductsInteractor.loadChosenForYouProducts(viewModelScope)
        groupsInteractor.loadGroups(viewModelScope)
        noResultsJob = viewModelScope.launch {
            // The call row needs the shop's number.
            val contactPhone = globalParametersRepository.getParameter(Parameter.ContactPhoneNumber).getOrNull()?.toNullable()
            val whatsAppEnabled = globalParametersRepository.getParameter(Parameter.IsWhatsAppEnabled)
                .getOrNull()?.toNullable()?.toBoolean() == true
            Flows.combineLatest(
                carouselProductsInteractor.chosenForYouProductsFlow,
                carouselProductsInteractor.bestsellersProductsFlow,
                groupsInteractor.groupItemWidthPx,
                groupsInteractor.groups,
                remoteConfigManager.observeShowChosenForYou(),
                isWhatsAppInstalled,
            ) { chosenForYou, bestsellers, groupWidthPx, groups, showChosenForYou, whatsAppInstalled ->
                PrepareNoResultsItemsContinuation(this@ProductsViewModel, headerItem, bestsellers.isNotEmpty(), showChosenForYou)(
                    chosenForYou.takeIf { it.isNotEmpty() },
                    bestsellers.takeIf { it.isNotEmpty() },
                    groupWidthPx,
                    carouselProductsInteractor.productWidthPxCalculator(if (bestsellers.isNotEmpty()) bestsellers.size else chosenForYou.size),
                    groups,
                    contactPhone,
                    whatsAppInstalled,
                    whatsAppEnabled,
                )
            }.collect()
        }
    }

    protected fun clearNoResultsItems() {
        noResultsJob?.cancel()
        noResultsState.value = emptyList()
    }

    /**
     * Reloads the list; subclasses that can reload override it and clear refreshing when done.
     */
    open fun onRefresh() {
        refreshingState.value = false
    }

    protected fun setRefreshing(refreshing: Boolean) {
        refreshingState.value = refreshing
    }

    protected fun showError(error: Throwable, retry: (() -> Unit)? = null) {
        errorHandler.handleError(error)
        uiState.value = error.snackbarFromThrowable(action = retry?.let { { _: Any? -> it() } })
    }

    private fun sendAction(action: Action) {
        actionState.value = action
    }

    fun onCommandReceived(action: Action) {
        // The screen has handled the action, so it is not delivered again.
        actionState.update { if (it == action) null else it }
    }

    fun clearUIMessage() {
        uiState.value = null
    }

    fun onBackActionClicked() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onSearchActionClicked() {
        sendAction(Action.OpenSearch)
    }

    open fun onQueryChanged(query: String) = Unit

    open fun onClearQueryClicked() = Unit

    fun search() {
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.Search(searchQuery.orEmpty(), "", SearchRequestingFragment.Products)
            )
        )
    }

    open fun onAddToCalendarClick() = Unit

    fun onToolbarMenuClick(coordinates: PopupMenuCoordinates?) {
        viewModelScope.launch {
            val items = ToolbarMenuItemsBuilder()(comparatorRepository.productIds.first(), shareLink, searchQuery)
            sendAction(Action.ShowPopupMenu(items.filterNotNull(), coordinates))
        }
    }

    fun onPopupMenuNavigationItemClick(item: PopupMenuNavigationItem) {
        when (val tag = item.tag) {
            is Destination.ShareUrlDestination -> viewModelScope.launch {
                sendAction(Action.ShareUrl(resource(R.string.products_share_result), tag.link))
            }
            Destination.SearchDestination -> sendAction(Action.OpenSearch)
            Destination.ComparatorDestination -> sendAction(Action.OpenComparator)
            is Destination.ShoppingListsDestination -> addToShoppingLists(tag.productId)
            is String -> addToComparator(tag)
            else -> sendAction(Action.HidePopupMenu)
        }
    }

    fun onPopupMenuDismissed() {
        actionState.update { if (it is Action.ShowPopupMenu) null else it }
    }

    /**
     * The product menu offers adding the product to the comparator (the entry's tag is the id),
     * then to shopping lists, or editing the lists that already hold it.
     */
    fun onProductMenuButtonClick(productId: String, coordinates: PopupMenuCoordinates) {
        viewModelScope.launch {
            val onList = OnList.fromCount(
                shoppingListsRepository.uiStateFlow.first().toNullable()?.count { list -> list.items.any { it.id == productId } }
            )
            val listText = if (onList == OnList.No) {
                R.string.comparator_product_menu_add_to_shopping_list
            } else {
                R.string.comparator_product_menu_edit_on_shopping_lists
            }
            sendAction(
                Action.ShowPopupMenu(
                    listOf(
                        PopupMenuNavigationItem(text = resource(R.string.comparator_add_product), tag = productId),
                        PopupMenuNavigationItem(text = resource(listText), tag = Destination.ShoppingListsDestination(productId)),
                    ),
                    coordinates,
                )
            )
        }
    }

    // Shopping lists belong to an account: a logged-out session is asked to log in first.
    private fun addToShoppingLists(productId: String) {
        viewModelScope.launch {
            if (sessionManager.isLoggedIn().first()) {
                sendAction(Action.HidePopupMenu)
                emitCommand(
                    NavigationCommand.Destination(
                        NavigationRoute.ShoppingListsDialog(
                            ShoppingListsDialogRoutes.AddToLists(AddToShoppingListsRequestingScreen.Products(productId))
                        )
                    )
                )
            } else {
                sendAction(Action.ShowLoginDialog)
            }
        }
    }

    private fun addToComparator(productId: String) {
        viewModelScope.launch {
            comparatorRepository.addProducts(listOf(productId), ignoreDuplicateProducts = true, ignoreExcessiveProducts = false).fold(
                onSuccess = {
                    sendAction(Action.HidePopupMenu)
                    uiState.value = R.string.added_to_comparison.snackbarFromResource()
                },
                onFailure = { error -> showError(error) { addToComparator(productId) } }
            )
        }
    }

    fun removeFromComparator(productId: String) {
        viewModelScope.launch {
            comparatorRepository.removeProduct(productId).fold(
                onFailure = { error -> showError(error) { removeFromComparator(productId) } }
            )
        }
    }

    fun clearComparison() {
        comparatorRepository.clear()
    }

    fun openComparator() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Comparator))
    }

    fun onProductClick(productId: String) {
        viewModelScope.launch {
            emitCommand(
                NavigationCommand.Destination(
                    NavigationRoute.Product(ProductViewType.Product(productId), getEventLocation())
                )
            )
        }
    }

    // A no-results carousel's product: its click and views are reported for that carousel.
    fun onCarouselProductClick(productId: String, position: Int) {
        viewModelScope.launch {
            noResultsState.value.filterIsInstance<ProductsItem>().firstNotNullOfOrNull { item ->
                item.products.firstOrNull { it.id == productId }?.let { product -> item to product }
            }?.let { (item, product) ->
                carouselProductsInteractor.trackProductClick(product, item.type, getEventLocation())
            }
        }
        onProductClick(productId)
    }

    fun onPromotionBadgeClick(productId: String, promotionId: String) {
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.ProductPromotions(productId, promotionId.toIntOrNull() ?: 0)
            )
        )
    }

    fun onPromotionBannerClick(url: String) {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Url(WebModelInitParams.Url(url))))
    }

    open fun onPromotionBannerShown() = Unit

    fun onLoginDialogPositiveClick() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Login(RedirectTo.None, LoginTrigger.None)))
    }

    fun onCheckCurrentPromotionsClicked() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Promotions))
    }

    fun onAddListFragmentResultAvailable(result: ShoppingListFragmentResult) {
        viewModelScope.launch {
            createShoppingListUseCase.createShoppingList(result).fold(
                onSuccess = { uiState.value = resource(R.string.added_to_shopping_list, stringArg(result.listName)).snackbarWithDuration() },
                onFailure = { error -> showError(error) }
            )
        }
    }

    // The lists dialog saved the change itself; nothing on this list depends on it.
    fun onAddToShoppingListsResult(productId: String, listsModified: Boolean) = Unit

    open fun onScrolled() = Unit

    fun onScrollingDownChanged(scrollingDown: Boolean) {
        scrollingDownState.value = scrollingDown
    }

    open fun onVisibleProductsChanged(productIds: List<String>) = Unit

    fun onVisibleProductsChange(carouselId: String, productIds: List<String>) {
        val item = noResultsState.value.filterIsInstance<ProductsItem>().firstOrNull { it.type.name == carouselId } ?: return
        viewModelScope.launch {
            carouselProductsInteractor.trackProductsViewed(item.products.filter { it.id in productIds }, item.type, getEventLocation())
        }
    }

    open fun onClearFiltersClick() = Unit

    fun onOpenChatClick() {
        openChatCallback()
    }

    fun updateIsWhatsAppInstalled(isWhatsAppInstalled: Boolean) {
        whatsAppInstalledState.value = isWhatsAppInstalled
    }

    fun onOpenWhatsAppClick() {
        viewModelScope.launch { openWhatsApp() }
    }

    suspend fun openWhatsApp() {
        globalParametersRepository.getParameter(Parameter.WhatsAppContactNumber).fold(
            onSuccess = { number ->
                number.toNullable()?.let { sendAction(Action.OpenUrl("https://wa.me/${it.filter(Char::isDigit)}")) }
            },
            onFailure = { error -> showError(error) }
        )
    }

    fun onCallClick() {
        viewModelScope.launch {
            globalParametersRepository.getParameter(Parameter.ContactPhoneNumber).fold(
                onSuccess = { number -> number.toNullable()?.let { emitCommand(NavigationCommand.DialPhoneNumber(it)) } },
                onFailure = { error -> showError(error) }
            )
        }
    }

    fun onSendMailClick() {
        emitCommand(NavigationCommand.Destination(NavigationRoute.Contact))
    }

    // A group of the no-results page opens its categories, the dynamic groups or the outlet's page.
    fun onGroupClick(group: GroupsItem.Group) {
        when (val type = group.type) {
            is GroupsItem.Group.GroupType.Group -> emitCommand(
                NavigationCommand.Destination(NavigationRoute.CategoriesList(CategoriesScreenContent.Group(type.id)))
            )
            GroupsItem.Group.GroupType.Dynamic ->
                emitCommand(NavigationCommand.Destination(NavigationRoute.DynamicGroup(DynamicGroupViewType.Main)))
            GroupsItem.Group.GroupType.Outlet -> emitCommand(NavigationCommand.OpenUrl(outletGroupUrl))
        }
    }

    open fun onResume() = Unit
}
