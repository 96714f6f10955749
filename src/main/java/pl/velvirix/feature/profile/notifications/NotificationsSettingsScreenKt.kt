/*
 * Shows a notifications settings screen that holds no state of its own. All data comes in through
 * NotificationsSettingsUIState, and every user action goes back to the caller through the lambda
 * parameters. A Scaffold holds three parts: a toolbar whose back icon calls
 * onToolbarNavigationIconClick, a footer save button that shows uiState.loading, and a scrolling
 * list of settings sections. Any pending uiState.uiMessage is handed to HandleMessage together
 * with a remembered snackbar host, and clearUiMessage is called when a message is handled or
 * dismissed. A preview builds a sample state with two sections.
 */
package pl.velvirix.feature.profile.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

/**
 * Draws only what uiState holds, so a toggle changes nothing on screen until the caller updates
 * uiState. onProfileSectionItemClick receives an Any, and the caller must check which item it got.
 */
@Composable
public fun NotificationsSettingsScreen(
    uiState: NotificationsSettingsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onSave: () -> Unit,
    onProfileSectionItemClick: (Any) -> Unit,
    clearUiMessage: () -> Unit,
    onResume: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. Without it, each recomposition
    // would make a new host and lose any snackbar that is showing.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    // Scaffold gives the content lambda the space its bars take up. The content applies that
    // padding to the LazyColumn so the list is not drawn under the toolbar or the save button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.notifications_settings_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        bottomBar = {
            FooterButton(
                rootModifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.save),
                onClick = onSave,
                isLoadingState = uiState.loading,
                palette = XDThemeValues.colorPalette.primary,
                buttonSize = XDButton.Size.L
            )
        },
        containerColor = XDThemeValues.colors.background,
        content = { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp)
            ) {
                // Only entries that are ProfileSectionItem are drawn. An entry of any other type
                // still takes a slot in the list, with its 24dp spacing, but shows nothing. An
                // empty items list gives an empty column.
                items(uiState.items) { section ->
                    if (section is ProfileSectionItem) ProfileSection(
                        modifier = Modifier.fillMaxWidth(),
                        sectionItem = section,
                        onItemClick = onProfileSectionItemClick,
                    )
                }
            }

            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )

            HandleMessage(uiState.uiMessage, snackbarHostState) { clearUiMessage() }
        }
    )
    
    // onResume is passed to ComposableLifecycle instead of being called here. A direct call would
    // run again on every recomposition of this function.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview entry with no-op callbacks, so clicks in the preview do nothing.
 */
@Composable
@MethodMarker
private fun NotificationsSettingsScreenPreview() {
    // Sample state: an untitled section with one checked main switch, then a titled section with
    // four channel switches set unchecked, checked, unchecked, checked. uiMessage is null, so no
    // snackbar appears, and loading is false, so the save button is idle.
    NotificationsSettingsScreen(
        uiState = NotificationsSettingsUIState(
            items = listOf(
                ProfileSectionItem(
                    title = null,
                    items = listOf(
                        NavigationSwitchItem(
                            text = R.string.notifications_settings_main_switch.resource(),
                            isChecked = true
                        )
                    )
                ),
                ProfileSectionItem(
                    title = R.string.notifications_settings_channels_title.resource(),
                    items = listOf(
                        NavigationSwitchItem(
                            text = R.string.notifications_settings_channel_first.resource(),
                            isChecked = false
                        ),
                        NavigationSwitchItem(
                            text = R.string.notifications_settings_channel_second.resource(),
                            isChecked = true
                        ),
                        NavigationSwitchItem(
                            text = R.string.notifications_settings_channel_third.resource(),
                            isChecked = false
                        ),
                        NavigationSwitchItem(
                            text = R.string.notifications_settings_channel_fourth.resource(),
                            isChecked = true
                        )
                    )
                )
            ),
            uiMessage = null,
            loading = false
        ),
        onToolbarNavigationIconClick = { },
        onSave = { },
        onProfileSectionItemClick = { },
        clearUiMessage = { },
        onResume = { },
    )
}
