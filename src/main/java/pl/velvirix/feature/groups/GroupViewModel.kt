/*
 * Loads the product groups once at construction, turns each into a navigation item, and joins them
 * with the comparator product count, the loading flag and the latest error into a single
 * observable UI state. Data flows from loadGroups into groupsState or mutableUiState, and the
 * uiState combiner reads both. Clicks on items, toolbar and shortcuts become navigation commands
 * through emitCommand. Group items carry the group id as their tag, and openGroup routes on that
 * tag.
 */
package pl.velvirix.feature.groups

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.groups.composables.ColoredNavigationItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.EmptyItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GroupsRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.delegate.ErrorRetryItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.resourceSource

class GroupViewModel(
    private val groupsRepository: GroupsRepository,
    comparatorRepository: ComparatorRepository,
    private val analyticsEvents: AnalyticsEvents,
    isXkom: Boolean,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val outletGroupUrl: String,
) : NavigationViewModel() {

    /**
     * Null means no successful load yet. An empty list means the load succeeded with no groups,
     * which the combiner shows differently.
     */
    private val groupsState = MutableStateFlow<List<NavigationItem>?>(null)
    /**
     * Holds the last error message. It is set on any load failure and cleared by onErrorRetry.
     */
    private val mutableUiState = MutableStateFlow<UIMessage?>(null)

    /**
     * A fixed entry appended after the loaded groups. Its colours depend on isXkom, and its tag
     * sends clicks to the dynamic group screen.
     */
    private val dynamicGroupItem = ColoredNavigationItem(
        text = resource(R.string.groups_promotions_title),
        icon = XDResources.Icon.Promotion24.drawableRes.resourceSource(),
        contentColor = if (isXkom) XDResources.Color.Brand5800 else XDResources.Color.Brand2800,
        rippleColor = if (isXkom) XDResources.Color.Brand5100 else XDResources.Color.Brand2100,
        showArrow = true,
        tag = DYNAMIC_GROUP,
    )

    /**
     * A second fixed entry placed after dynamicGroupItem. Its tag makes openGroup open
     * outletGroupUrl.
     */
    private val outletGroupItem = ColoredNavigationItem(
        text = resource(R.string.groups_outlet_title),
        icon = R.drawable.ic_outlet.resourceSource(),
        contentColor = XDResources.Color.Brand800,
        rippleColor = XDResources.Color.Brand100,
        showArrow = true,
        tag = OUTLET_GROUP,
    )

    /**
     * Emits the number of comparator product ids, for example 3 ids give 3.
     */
    private val groupsCount = comparatorRepository.productIds
        .map { ids -> ids.size }

    val uiState = Flows.combineLatest(
        groupsState,
        groupsCount,
        isLoading,
        mutableUiState,
    ) { groups, counter, loading, error ->
        GroupUIState(
            items = when {
                // Cases are checked in order. If an error arrives after groups have loaded, this
                // case is skipped, the list stays visible and the error goes out only as
                // uiMessage.
                error != null && groups == null -> listOf(ErrorRetryItem(error))
                // A null list while loading falls to the else branch, which is also empty.
                groups == null && !loading -> emptyList()
                // An empty load shows only the placeholder, without the two fixed entries.
                groups != null && groups.isEmpty() -> listOf(EmptyItem(resource(R.string.groups_empty)))
                // For example, two loaded groups give four items: the two groups, then dynamic,
                // then outlet.
                groups != null -> groups + dynamicGroupItem + outletGroupItem
                else -> emptyList()
            },
            comparatorProductsCount = counter,
            loading = loading,
            uiMessage = error,
        )
    }.stateInScope(GroupUIState.EMPTY)

    /**
     * Starts the only automatic load. Later loads come from the retry actions.
     */
    init {
        loadGroups()
    }

    private fun loadGroups() {
        // The fetch runs in viewModelScope under loadingCounter.
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = groupsRepository.getGroups()) {
                is ResponseResult.Failure -> try {
                    // The catch covers exceptions thrown while reporting the error or building the
                    // message. Both paths attach loadGroups as the retry action.
                    val error = result.exception
                    errorReporter.handleError(error)
                    mutableUiState.update { error.snackbarFromThrowable(action = { loadGroups() }) }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    mutableUiState.update { e.snackbarFromThrowable(action = { loadGroups() }) }
                }
                is ResponseResult.Success -> try {
                    val groups = result.value
                    // Each group's id becomes its tag, so openGroup treats it as a categories
                    // group. The image is set only when the photo url is non-null.
                    groupsState.update {
                        groups.map { group ->
                            NavigationItem(
                                text = group.name.toDeferrableString(),
                                tag = group.id,
                                imageResource = group.photo.url?.let(ImageSource::Uri),
                                showImageBackground = false,
                            )
                        }
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    mutableUiState.update { e.snackbarFromThrowable(action = { loadGroups() }) }
                }
            }.exhaustive
        }
    }

    private fun openGroup(tag: String) {
        // Any tag other than the two constants is treated as a group id.
        when (tag) {
            DYNAMIC_GROUP -> {
                analyticsEvents.logFavoritesClear()
                emitCommand(NavigationRoute.DynamicGroup(DynamicGroupViewType.Main).toDestinationArgs())
            }
            OUTLET_GROUP -> emitCommand(NavigationCommand.OpenUrl(outletGroupUrl))
            else -> emitCommand(NavigationRoute.CategoriesList(CategoriesScreenContent.Group(tag)).toDestinationArgs())
        }
    }

    fun onResume() = currentScreenManager.showProductCategoryList()

    /**
     * The tag is cast to String, so a non-String tag throws ClassCastException.
     */
    fun onColoredNavigationItemClick(item: ColoredNavigationItem) = openGroup(item.tag as String)

    fun onErrorRetry(item: ErrorRetryItem) {
        viewModelScope.launch {
            // Runs the stored retry action, which is loadGroups for messages made here, then
            // clears the message. The reload runs in its own coroutine, so a failure there can set
            // a new message after this clear.
            item.error.retryAction!!.invoke()
            mutableUiState.update { null }
        }
    }

    fun onNavigationItemClick(item: NavigationItem) = openGroup(item.tag as String)

    fun onOpenComparatorClick() = emitCommand(NavigationRoute.Comparator.toDestinationArgs())

    fun openFilters() = emitCommand(NavigationCommand.Refresh)

    fun onOpenScannerClick() = emitCommand(NavigationRoutes.scanner().toNavigateCommand())

    /**
     * Empty query and group id, with Groups marked as the requesting screen.
     */
    fun onOpenSearchClick() = emitCommand(NavigationRoute.Search(
        query = "",
        groupId = "",
        requestingFragment = SearchRequestingFragment.Groups,
    ).toDestinationArgs())

    fun openCheckout() = emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Checkout))

    fun onToolbarNavigationIconClick() = emitCommand(NavigationCommand.BackPressed)

    companion object {
        // Compared against item tags in openGroup to pick the two fixed destinations.
        const val DYNAMIC_GROUP = "DynamicGroup"
        const val OUTLET_GROUP = "OutletGroup"
    }
}
