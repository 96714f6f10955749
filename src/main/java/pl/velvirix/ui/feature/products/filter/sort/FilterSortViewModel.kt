package pl.velvirix.ui.feature.products.filter.sort

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.model.CommentsSortEnum
import pl.velvirix.lib_ui_common.model.PromotionListingsSort
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.resource

class FilterSortViewModel(
    private val filterData: FilterData
) : NavigationViewModel() {

    private val navigationResult = MutableStateFlow<NavigationEvent?>(null)
    /**
     * Each FilterData variant exposes its own initial sort, so the exhaustive when has to read it
     * per branch.
     */
    private val selectedSortOption = MutableStateFlow(when (filterData) {
        is FilterData.ProductComments -> filterData.sort.value
        is FilterData.QueryProducts -> filterData.sort.value
        is FilterData.PromotionListing -> filterData.sortOption.value
        is FilterData.Inspiration -> filterData.sortOption.value
    })

    /**
     * The whole list is rebuilt on every selection change, and an item is checked when its enum
     * value is the selected key.
     */
    private val selectedOptionFlow = selectedSortOption.map { selectedOptionKey ->
        buildSortItems(selectedOptionKey)
    }

    /**
     * FilterSortUIState.getEmpty() is exposed until both source flows have emitted.
     */
    val uiState = Flows.combineLatest(
        navigationResult,
        selectedOptionFlow,
    ) { navigation, selectedOptions ->
        FilterSortUIState(
            radioOptionItems = selectedOptions,
            command = navigation,
        )
    }
        .stateInScope(FilterSortUIState.getEmpty())

    /**
     * Only the pending navigation event is reset to null; the selected sort option is kept.
     */
    fun clearSelection() {
        navigationResult.update { null }
    }

    fun navigateBack(
        withResult: Boolean
    ) {
        navigationResult.update {
            when (withResult) {
                // Both events carry the current selection under the same result key and differ
                // only in how the screen is left.
                false -> NavigationEvent.SetResultAndNavigateBack("selectedSortOptionKey", selectedSortOption.value)
                true -> NavigationEvent.CloseWithResult("selectedSortOptionKey", selectedSortOption.value)
            }
        }
    }

    fun selectSortOption(
        item: RadioOptionItem
    ) {
        // The cast holds for items built by buildSortItems, since each gets a String value as
        // its tag; any other tag type throws ClassCastException.
        selectedSortOption.update { item.tag as String }
    }

    private fun buildSortItems(
        selectedSortOption: String
    ): List<RadioOptionItem> =
        when (filterData) {
            is FilterData.ProductComments -> {
                filterData.sortOptions.toCommentSortItems(selectedSortOption)
            }

            is FilterData.QueryProducts -> {
                filterData.sortOptions.toSortEnumItems(selectedSortOption)
            }

            is FilterData.PromotionListing -> {
                // This branch ignores any available sorts in filterData and always offers every
                // PromotionListingsSort entry.
                PromotionListingsSort.entries.map {
                    RadioOptionItem(
                        text = resource(it.stringRes),
                        checked = it.value == selectedSortOption,
                        tag = it.value
                    )
                }
            }

            is FilterData.Inspiration -> {
                filterData.sortOptions.toSortEnumItems(selectedSortOption)
            }
        }

    private fun List<CommentsSortEnum>.toCommentSortItems(
        selectedSortOption: String
    ): List<RadioOptionItem> =
        map {
            RadioOptionItem(
                text = resource(it.stringRes),
                checked = it.value == selectedSortOption,
                tag = it.value
            )
        }

    private fun List<SortEnum>.toSortEnumItems(
        selectedSortOption: String
    ): List<RadioOptionItem> =
        map {
            RadioOptionItem(
                text = resource(it.stringRes),
                checked = it.value == selectedSortOption,
                tag = it.value
            )
        }

    sealed interface NavigationEvent {

        /**
         * Closes the screen, passing the selected sort option as the result.
         *
         * @property key [String] The name of the key under which the result is returned.
         * @property selectedSortOption [String] The key of the selected sort option.
         */
        data class CloseWithResult(val key: String, val selectedSortOption: String) : NavigationEvent

        /**
         * Sets the selected sort option as the result and navigates back.
         *
         * @property key [String] The name of the key under which the result is returned.
         * @property selectedSortOption [String] The key of the selected sort option.
         */
        data class SetResultAndNavigateBack(val key: String, val selectedSortOption: String) : NavigationEvent
    }
}
