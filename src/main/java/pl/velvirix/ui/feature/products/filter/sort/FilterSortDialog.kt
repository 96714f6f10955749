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
                items(uiState.radioItems) { item ->
                    RadioOption(
                        radioOptionItem = item,
                        onClick = onRadioOptionClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        })

    // Keyed on the command, so each new command runs this once; null means nothing is pending.
    LaunchedEffect(uiState.commandValue) {
        uiState.commandValue.let { command ->
            if (command == null) return@LaunchedEffect
            if (command is FilterSortViewModel.Command.CloseWithResult) {
                closeWithResult(command.key, command.value)
            } else if (command is FilterSortViewModel.Command.SetResult) {
                // Set the result before navigating back, so it is in place when this dialog
                // leaves.
                setResult(command.key, command.value)
                navigateBack()
            }
            // Reset after handling any non-null command, so a later equal command still changes
            // the key and runs again.
            clearCommand()
        }
    }
}
