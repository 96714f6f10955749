/*
 * Draws the sort drawer's body as a scrollable column built from the UI state's item list, and
 * turns a pending command in that state into a one-time side effect. Radio taps go straight to the
 * caller's callback, so the composable keeps no selection of its own. When the state carries a
 * finish command, the selected option is handed back under the result key, the drawer is closed,
 * and the caller is then asked to clear the command so the same state does not fire the effect
 * again. The preview shows a subtitle and three options, with the second checked.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.feature.profile.my_comments.drawer.sort.CommentsSortDrawerFragment.Companion.RESULT_SORT_OPTION_KEY
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitle
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOption
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CommentsSortDialog(
    uiState: CommentsSortUiState,
    onRadioOptionClick: (RadioOptionItem) -> Unit,
    setDialogResult: (key: String, result: Any) -> Unit,
    close: () -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only subtitle and radio items are drawn; an item of any other type falls through the
            // when and renders nothing.
            uiState.items.forEach {
                when(it) {
                    is DrawerSubtitleItem -> DrawerSubtitle(item = it)
                    is RadioOptionItem -> RadioOption(item = it, onClick = onRadioOptionClick)
                }
            }
        }
    }

    // The effect is keyed on the command, so it restarts whenever a new command arrives; a null
    // command does nothing.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is CommentsSortViewModel.SortResult.FinishWithSelectedSortOptionResult -> {
                    setDialogResult(RESULT_SORT_OPTION_KEY, command.selectedSortOption)
                    close()
                }
            }
            // Clearing runs after every non-null command and sets the key back to null, so a later
            // equal command still restarts the effect.
            clearCommand()
        }
    }
}

@MethodMarker
@Composable
private fun CommentsSortDialogPreview() {
    CommentsSortDialog(
        uiState = CommentsSortUiState(
            command = null,
            items = listOf(
                DrawerSubtitleItem(text = ProfileResources.ProfileStringIds.comments_sort_subtitle.resource()),
                RadioOptionItem(text = "Sort option 1".toDeferrableString()),
                RadioOptionItem(text = "Sort option 2".toDeferrableString(), checked = true),
                RadioOptionItem(text = "Sort option 3".toDeferrableString()),
            )
        ),
        onRadioOptionClick = { },
        setDialogResult = { _, _ -> },
        close = { },
        clearCommand = { },
    )
}
