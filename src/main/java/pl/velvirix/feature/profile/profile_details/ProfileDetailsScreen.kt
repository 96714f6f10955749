/*
 * Renders the profile details page as a scaffold with a back toolbar and a lazy list of profile
 * sections and an actions block, all drawn from a ProfileDetailsUIState. The screen holds no state
 * of its own apart from the snackbar host. Every user action is passed back through the callbacks
 * it receives. One-shot commands in the state are carried out inside a LaunchedEffect and then
 * cleared through clearCommand. The preview feeds the screen fixed sample data.
 */
package pl.velvirix.feature.profile.profile_details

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.profile_details.composables.AccountDetailsItem
import pl.velvirix.feature.profile.profile_details.composables.ProfileDetailsActions
import pl.velvirix.feature.profile.profile_details.composables.ProfileDetailsActionsItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.logs.LogExporter
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.util.openOverlaySettings

/**
 * Stateless screen: the caller owns uiState and must update it through the callbacks. logExporter
 * defaults to a Koin lookup, so the caller only needs to pass it to override that lookup.
 */
@Composable
fun ProfileDetailsScreen(
    uiState: ProfileDetailsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onProfileSectionItemClick: (Any) -> Unit,
    onForceLogoutClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit,
    clearCommand: () -> Unit,
    logExporter: LogExporter = koinInject()
) {
    // Remembered so the same host survives recomposition. XDSnackbar and HandleMessage both
    // receive it, so a message handed to HandleMessage goes to the host that XDSnackbar was given.
    val uiMessageSource = remember { SnackbarHostState() }
    // Read during composition because the LaunchedEffect body runs in a coroutine, where
    // composition locals cannot be read. The effect uses this captured value instead.
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.profile_details_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.color.background
    ) {
        // Applying the Scaffold's inner padding first keeps the list below the toolbar.
        // contentPadding then adds 16dp at the sides and 24dp at the top, inside that area.
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each entry is matched by type. An entry that is neither a ProfileSectionItem nor a
            // ProfileDetailsActionsItem matches no branch and draws nothing.
            items(uiState.items) { item ->
                when (item) {
                    is ProfileSectionItem -> {
                        // Every row click in a section goes to onProfileSectionItemClick as Any,
                        // so the caller must check which item type was clicked.
                        ProfileSection(
                            modifier = Modifier.fillMaxWidth(),
                            sectionItem = item,
                            onItemClick = onProfileSectionItemClick
                        )
                    }
                    is ProfileDetailsActionsItem -> {
                        // The actions item itself is not passed on. Only the logout and delete
                        // callbacks reach this block.
                        ProfileDetailsActions(
                            onForceLogoutClick = onForceLogoutClick,
                            onDeleteAccountClick = onDeleteAccountClick
                        )
                    }
                }
            }
        }
    }

    // On dismiss, the message is first cleared from state and then the visible snackbar is
    // dismissed, so the state and the host both end up empty.
    XDSnackbar(
        snackbarHostState = uiMessageSource,
        onDismiss = {
            clearUIMessage()
            uiMessageSource.currentSnackbarData?.dismiss()
        }
    )

    // Receives the current uiMessage with the shared host. When onMessage fires, the message is
    // cleared from state through clearUIMessage.
    pl.velvirix.lib_composables.HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = uiMessageSource,
        onMessage = { clearUIMessage() }
    )

    ComposableLifecycle(onResume = onResume)

    // Keyed on command so each new command runs once, not on every recomposition. The command
    // objects are compared by equality, so the same command sent twice in a row would not restart
    // the effect unless the value is cleared in between.
    LaunchedEffect(uiState.command) {
        // A null command means nothing is pending, and the effect does nothing.
        uiState.command?.let { command ->
            when (command) {
                ProfileDetailsViewModel.ProfileDetailsCommand.OpenSystemOverlayPermissionSettings -> {
                    context.openOverlaySettings()
                }
                ProfileDetailsViewModel.ProfileDetailsCommand.ExportLogs -> {
                    // The share intent is started with the composition's context.
                    val intent = logExporter.createShareIntent()
                    context.startActivity(intent)
                }
            }
            // Reached only after the matching branch returns. If openOverlaySettings or
            // startActivity throws, clearCommand is not called and the command stays in state.
            clearCommand()
        }
    }
}

/**
 * Sample state with two sections and one actions item, so both branches of the item match are
 * drawn.
 */
@MethodMarker
@Composable
private fun ProfileDetailsScreenPreview() {
    // Preview data only. The callbacks do nothing and command is null, so the LaunchedEffect
    // never starts a command.
    ProfileDetailsScreen(
        uiState = ProfileDetailsUIState(
            items = listOf(
                ProfileSectionItem(
                    title = R.string.profile_details_account_section.resource(),
                    items = listOf(
                        AccountDetailsItem(
                            firstName = "Adam",
                            lastName = "Kowalski",
                            email = "adam.kowalski@mail.example",
                            phoneNumber = "123 456 789"
                        ),
                        NavigationItem(text = R.string.profile_details_account_first_option.resource()),
                        NavigationItem(text = R.string.profile_details_account_second_option.resource()),
                    )
                ),
                ProfileSectionItem(
                    title = R.string.profile_details_preferences_section.resource(),
                    items = listOf(
                        NavigationItem(
                            text = R.string.profile_details_security.resource(),
                            imageResource = XDResources.Icon.Lock24.iconSource()
                        ),
                        NavigationItem(
                            text = R.string.profile_details_settings.resource(),
                            imageResource = XDResources.Icon.Settings24.iconSource()
                        ),
                        NavigationItem(
                            text = R.string.profile_details_discounts.resource(),
                            imageResource = XDResources.Icon.Discount24.iconSource()
                        )
                    )
                ),
                ProfileDetailsActionsItem()
            ),
            uiMessage = null,
            command = null
        ),
        onToolbarNavigationIconClick = {},
        onProfileSectionItemClick = {},
        onForceLogoutClick = {},
        onDeleteAccountClick = {},
        clearUIMessage = {},
        onResume = {},
        clearCommand = {}
    )
}
