/*
 * Drives a groups screen: it fetches groups once on creation, keeps the result or a failure in two
 * state flows, and merges them with the comparator count and a loading flag into one GroupState
 * for the UI. Click handlers turn list taps and toolbar actions into navigation commands. The
 * extra dynamic-group tile shares the click path with real groups and is told apart only by its
 * DYNAMIC_GROUP id.
 */
package pl.velvirix.ui.feature.groups

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.analytics.AnalyticsEvents
import com.microsoft.clarity.coroutines.asyncGlobalUI
import com.microsoft.clarity.directions.MainDirections
import com.microsoft.clarity.errors.ErrorReporter
import com.microsoft.clarity.groups.GroupsRepository
import com.microsoft.clarity.images.ImageSource
import com.microsoft.clarity.listitems.ErrorItem
import com.microsoft.clarity.listitems.GroupItem
import com.microsoft.clarity.listitems.MessageItem
import com.microsoft.clarity.menu.MenuItem
import com.microsoft.clarity.navigation.NavCommand
import com.microsoft.clarity.navigation.destinationCommand
import com.microsoft.clarity.navigation.directionsCommand
import com.microsoft.clarity.states.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.Destination
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.fromRes
import pl.velvirix.lib_ui_common.fromString
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.ui.XDResources

class GroupViewModel(
    private val groupsRepository: GroupsRepository,
    comparatorRepository: ComparatorRepository,
    private val analyticsEvents: AnalyticsEvents,
    isXkom: Boolean,
    private val errorReporter: ErrorReporter,
) : NavigationViewModel() {
    /**
     * Null means no successful load yet; an empty list means the load succeeded with no groups.
     */
    private val groupsState: MutableStateFlow<List<GroupItem>?> = MutableStateFlow(null)
    /**
     * Holds the latest load failure; onErrorRetry sets it back to null.
     */
    private val errorState: MutableStateFlow<ErrorState?> = MutableStateFlow(null)
    /**
     * Its customId is DYNAMIC_GROUP, so onItemClick sends this tile to the dynamic group screen
     * instead of the categories screen.
     */
    private val dynamicGroupItem = MenuItem(
        title = fromRes(R.string.label_dynamic_group),
        icon = XDResources.Icon.Promotion24,
        color = if (isXkom) XDResources.Color.Brand5800 else XDResources.Color.Brand700,
        backgroundColor = if (isXkom) XDResources.Color.Brand5100 else XDResources.Color.Brand100,
        isGroupItem = true,
        customId = DYNAMIC_GROUP
    )

    /**
     * Only the number of compared products reaches the UI state.
     */
    private val comparatorCount = comparatorRepository.comparedProducts
        .map { it.size }

    /**
     * Emits a new GroupState whenever any of the four sources changes, starting from
     * GroupState.initial.
     */
    val uiState: StateFlow<GroupState> =
        Flows.combineLatest(groupsState, comparatorCount, loadingFlow(), errorState) { groups, comparatorCount, loading, error ->
            GroupState(
                main = when {
                    // An error is shown only while no groups are loaded, so a later failure does
                    // not hide groups that are already on screen.
                    error != null && groups == null -> listOf(ErrorItem(error))
                    // When groups are null and loading is true, the else branch below also gives
                    // an empty list, so nothing is drawn until data or an error arrives.
                    groups == null && !loading -> emptyList()
                    // For example, a successful empty response gives one message item, while three
                    // groups give four items, with the dynamic tile last.
                    groups != null && groups.isEmpty() -> listOf(MessageItem(fromRes(R.string.label_category_list_empty)))
                    // The dynamic group tile always follows the loaded groups
                    groups != null -> groups + dynamicGroupItem
                    else -> emptyList()
                },
                comparatorCount = comparatorCount,
                loading = loading,
                error = error
            )
        }.toUiState(GroupState.initial)

    init {
        // Starts the first fetch as soon as the view model is created.
        loadGroups()
    }

    fun onItemClick(item: MenuItem) {
        // The cast assumes every MenuItem sent here has a String customId, as the dynamic tile
        // does.
        openGroup(item.customId as String)
    }

    fun onErrorRetry(item: ErrorItem) {
        viewModelScope.launch {
            // For error states built in loadGroups, this lambda calls loadGroups again; errorState
            // is cleared only after the call returns.
            item.state.retry!!.invoke()
            errorState.value = null
        }
    }

    fun onGroupClick(item: GroupItem) {
        openGroup(item.id as String)
    }

    fun onMenuClick() {
        navigate(directionsCommand(MainDirections.actionMenu()))
    }

    fun onBackClick() {
        navigate(NavCommand.Back)
    }

    fun onSearchClick() {
        // Opens search with two empty strings and marks this screen as the one that asked for
        // search.
        navigate(directionsCommand(MainDirections.actionSearch("", "", SearchRequestingFragment.Groups)))
    }

    fun onCheckoutClick() {
        navigate(NavCommand.SwitchTab(TabBarNavHost.Checkout))
    }

    fun onHomeClick() {
        navigate(NavCommand.Home)
    }

    /**
     * Any id other than DYNAMIC_GROUP is treated as a real group id and opens its categories.
     */
    private fun openGroup(id: String) {
        if (id == DYNAMIC_GROUP) {
            analyticsEvents.trackDynamicGroupOpened()
            navigate(directionsCommand(MainDirections.actionDynamicGroup(DynamicGroupViewType.Main)))
        } else {
            navigate(
                destinationCommand(
                    Destination.Categories(CategoriesScreenContent.Group(id))
                )
            )
        }
    }

    private fun loadGroups() {
        viewModelScope.asyncGlobalUI(errorHandler()) {
            when (val result = groupsRepository.getGroups()) {
                is ResponseResult.Success -> try {
                    // Maps each repository group to a list item and uses its image URL as the logo
                    // only when that URL is not null.
                    groupsState.value = result.data.map {
                        GroupItem(
                            title = fromString(it.name),
                            id = it.id,
                            logo = it.image.url?.let { url -> ImageSource.Url(url) }
                        )
                    }
                } catch (e: Exception) {
                    // A failure while mapping the data is reported and shown in the same way as a
                    // failed request.
                    errorReporter.reportException(e)
                    errorState.value = e.toErrorState(
                        retry = { loadGroups() }
                    )
                }

                is ResponseResult.Error ->
                    try {
                        // Each stored error state carries a retry that runs this whole load again.
                        errorReporter.reportException(result.exception)
                        errorState.value = result.exception.toErrorState(
                            retry = { loadGroups() }
                        )
                    } catch (e: Exception) {
                        errorReporter.reportException(e)
                        errorState.value = e.toErrorState(
                            retry = { loadGroups() }
                        )
                    }
            }.exhaustive
        }
    }

    companion object {
        const val DYNAMIC_GROUP = "DynamicGroup"
    }
}
