/*
 * Holds the sort options the dialog shows and an optional pending navigation command.
 */
package pl.velvirix.ui.feature.products.filter.sort

import pl.velvirix.lib_ui_common.delegate.RadioOptionItem

data class FilterSortUIState(
    val radioOptionItems: List<RadioOptionItem>,
    val command: FilterSortViewModel.NavigationEvent?,
) {

    companion object {
        /**
         * A single shared instance with no options and no command, returned by getEmpty.
         */
        private val EMPTY = FilterSortUIState(
            radioOptionItems = emptyList(),
            command = null,
        )

        fun getEmpty(): FilterSortUIState {
            return EMPTY
        }
    }
}
