/*
 * Shows the sort options as a full-width list of radio items inside a drawer and turns the state's
 * pending command into navigation callbacks. Clicks go straight to onRadioOptionClick. Each time
 * the command changes, CloseWithResult passes its key and chosen option to closeWithResult, while
 * SetResultAndNavigateBack sets the result and then navigates back.
 */
package pl.velvirix.ui.feature.products.filter.sort

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.delegate.RadioOption
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem

const val SELECTED_SORT_OPTION_KEY = "selectedSortOptionKey"

@Composable
fun FilterSortDialog(
    uiState: FilterSortUIState,
    onRadioOptionClick: (RadioOptionItem) -> Unit,
    closeWithResult: (key: String, value: String?) -> Unit,
    setResult: (key: String, value: String) -> Unit,
    navigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    DrawerContent(
        content = {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(uiState.radioOptionItems) { item ->
                    RadioOption(
                        item = item,
                        onClick = onRadioOptionClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        })

    // Keyed on the command, so this runs again only when the command value changes; a null command
    // returns early and is not cleared.
    LaunchedEffect(uiState.command) {
        uiState.command.let { command ->
            if (command == null) return@LaunchedEffect
            if (command is FilterSortViewModel.NavigationEvent.CloseWithResult) {
                closeWithResult(command.key, command.selectedSortOption)
            } else if (command is FilterSortViewModel.NavigationEvent.SetResultAndNavigateBack) {
                // The result is stored before navigateBack is called.
                setResult(command.key, command.selectedSortOption)
                navigateBack()
            }
            // Called for every non-null command, including one that matches neither branch.
            clearCommand()
        }
    }
}
