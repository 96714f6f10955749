/*
 * Shows the filter list in a drawer as a vertically scrolling column and picks a composable for
 * each item by its runtime type, passing user actions to the given callbacks. It also reacts to
 * the one-shot command in the state: it either closes with a result, or sets a result and then
 * navigates back. After either branch it calls clearCommand, so the command is handed back once it
 * has been handled.
 */
package pl.velvirix.ui.feature.products.filter.filter_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.products.filter.filter_list.FilterListResult
import pl.velvirix.ui.feature.products.filter.common.composable.FilterCheckbox
import pl.velvirix.ui.feature.products.filter.common.composable.FilterCheckboxItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRange
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRangeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeader
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeaderItem

@Composable
internal fun FilterListDialog(
    uiState: FilterListUiState,
    onFilterClick: (FilterCheckboxItem) -> Unit,
    onFilterExpandClick: (FilterCheckboxItem) -> Unit,
    onFilterRangeValueChange: (FilterRangeItem, min: Double?, max: Double?) -> Unit,
    onFilterInfoIconClick: (FilterRangeItem) -> Unit,
    closeWithResult: (key: String, result: FilterListResult?) -> Unit,
    setResult: (key: String, result: FilterListResult) -> Unit,
    navigateBack: () -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // Items are typed as Any, and this when has no else branch, so an item of any type
            // other than the three listed renders nothing.
            uiState.items.forEach { item ->
                when (item) {
                    is FilterSectionHeaderItem -> FilterSectionHeader(
                        modifier = Modifier.fillMaxWidth(),
                        item = item,
                    )

                    is FilterCheckboxItem -> FilterCheckbox(
                        modifier = Modifier.fillMaxWidth(),
                        item = item,
                        onFilterClick = onFilterClick,
                        onExpandClick = onFilterExpandClick,
                    )

                    is FilterRangeItem -> FilterRange(
                        modifier = Modifier.fillMaxWidth(),
                        item = item,
                        onFilterRangeValueChange = onFilterRangeValueChange,
                        onFilterInfoIconClick = onFilterInfoIconClick,
                    )
                }
            }
        }
    }

    // Keyed on the command, so the effect restarts each time the command value changes; a null
    // command does nothing.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is FilterListViewModel.ResultEvent.CloseWithResult -> {
                    // The result may be null here, unlike in the set-result branch.
                    closeWithResult(command.key, command.result)
                }

                is FilterListViewModel.ResultEvent.SetResultAndNavigateBack -> {
                    // The result is set before navigateBack runs, so it is stored before this
                    // screen is left.
                    setResult(command.key, command.result)
                    navigateBack()
                }
            }
            // Runs after both branches, so every handled command is reported back through
            // clearCommand.
            clearCommand()
        }
    }
}
