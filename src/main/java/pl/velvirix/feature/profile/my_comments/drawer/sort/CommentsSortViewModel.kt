/*
 * Holds the comments sort drawer's state: a fixed list made of a subtitle and one radio option per
 * sort option, paired with the current selection result. Selecting an item sets a finish result
 * carrying its option, and clearSelection resets that result to null.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData
import pl.velvirix.lib_ui_common.resource

class CommentsSortViewModel(
    private val sortData: CommentsSortData,
) : NavigationViewModel() {

    private val selectionState = MutableStateFlow<SortResult?>(null)
    /**
     * Built once per view model: the option equal to defaultSortOption is checked, and none is
     * checked if no option matches; each tag holds the option for selectItem to read back.
     */
    private val sortItems = listOf(
        DrawerSubtitleItem(resource(ProfileResources.ProfileStringIds.comments_sort_subtitle))
    ) + sortData.sortOptions.map { item ->
        RadioOptionItem(
            text = item,
            checked = item == sortData.defaultSortOption,
            tag = item,
        )
    }

    /**
     * Only command tracks selectionState; the items are the same list on every emission.
     */
    private val uiState = selectionState
        .map { CommentsSortUiState(command = it, items = sortItems) }
        .stateInScope(CommentsSortUiState.EMPTY)

    fun uiState() = uiState

    // Clears the pending selection result.
    fun clearSelection() {
        selectionState.update { null }
    }

    fun selectItem(item: RadioOptionItem) {
        selectionState.update {
            // Depends on the tags set in sortItems; a tag of any other type throws
            // ClassCastException.
            val sortOption = item.tag as DeferrableString
            SortResult.FinishWithSelectedSortOptionResult(sortOption)
        }
    }

    sealed class SortResult {
        data class FinishWithSelectedSortOptionResult(val selectedSortOption: DeferrableString) : SortResult()
    }
}
