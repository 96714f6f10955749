/*
 * Renders a theme choice screen as a stateless composable: it draws the items and save-button
 * state it is given and reports toolbar exit, save and option taps through three callbacks,
 * changing no state itself. The Scaffold puts a titled toolbar with a divider on top, a full-width
 * save footer at the bottom, and a lazy list of radio options in between. A preview feeds it a
 * fixed three-item state with no-op callbacks.
 */
package pl.velvirix.feature.profile.theme_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.RadioOption
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

/**
 * Selection and saving stay with the caller: tapping an option only forwards that RadioOptionItem
 * to onRadioOptionClick, so the list changes only when a new uiState arrives.
 */
@Composable
fun ThemeSettingsScreen(
    uiState: ThemeSettingsUIState,
    onToolbarNavigationClick: () -> Unit,
    onSaveClick: () -> Unit,
    onRadioOptionClick: (RadioOptionItem) -> Unit
) {
    // The footer's disabled flag is the inverse of saveButtonEnabled, so the save button can be
    // used only while the state allows it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitledToolbarDefault(
                    title = stringResource(R.string.theme_settings_title),
                    navigationIcon = ToolbarNavigationIcon.Exit(onClick = onToolbarNavigationClick)
                )
                XDDivider()
            }
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.theme_settings_save),
                onClick = onSaveClick,
                rootModifier = Modifier.fillMaxWidth(),
                isDisabledState = uiState.saveButtonEnabled.not()
            )
        },
        containerColor = XDThemeValues.color.background
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
        ) {
            // Applying innerPadding to the list keeps rows out from under the toolbar and footer;
            // an empty items list shows no rows and no dividers.
            itemsIndexed(uiState.items) { index, item ->
                RadioOption(
                    item = item,
                    onClick = onRadioOptionClick,
                    modifier = Modifier.fillMaxWidth()
                )

                // Dividers only between items, not after the last one
                if (index < uiState.items.lastIndex) {
                    XDDivider(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

@MethodMarker
@Composable
private fun ThemeSettingsScreenPreview() {
    // Three items, with true passed only for the second, give the preview a mixed set of rows and
    // two dividers.
    ThemeSettingsScreen(
        uiState = ThemeSettingsUIState(
            listOf(
                RadioOptionItem("RadioOptionItem1".toDeferrableString()),
                RadioOptionItem("RadioOptionItem2".toDeferrableString(), true),
                RadioOptionItem("RadioOptionItem3".toDeferrableString())
            ),
            true
        ),
        onToolbarNavigationClick = {},
        onSaveClick = {},
        onRadioOptionClick = {}
    )
}
