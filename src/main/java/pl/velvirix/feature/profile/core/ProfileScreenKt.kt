/*
 * Renders the profile screen as a lazy vertical list whose rows come from the UI state's item
 * list, sending each row type to its own composable and passing clicks to callbacks from the
 * caller. A one-shot command in the state can open a logout confirmation dialog. The screen
 * records that in local remembered state and asks the caller to clear the command right away, so
 * each command is handled once. Confirming the dialog calls the logout callback, while cancelling
 * or dismissing only hides it. A lifecycle hook forwards resume events, and a preview renders the
 * screen from a sample state with no-op callbacks.
 */
package pl.velvirix.feature.profile.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.ProfileResources.ProfileStringIds
import pl.velvirix.feature.profile.core.composables.AppVersion
import pl.velvirix.feature.profile.core.composables.AppVersionItem
import pl.velvirix.feature.profile.core.composables.ProfileHeader
import pl.velvirix.feature.profile.core.composables.ProfileHeaderItem
import pl.velvirix.feature.profile.core.composables.ProfileLogout
import pl.velvirix.feature.profile.core.composables.ProfileLogoutItem
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.core.composables.ProfileShoppingLists
import pl.velvirix.feature.profile.core.composables.ProfileShoppingListsItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.resourceSource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The primary button runs onLogout, while both the secondary button and an outside dismissal run
 * onDismiss, so cancelling and dismissing behave the same. Only the dismiss path resets the
 * displayed flag held by ProfileScreen.
 */
@Composable
private fun LogoutDialog(
    onLogout: () -> Unit,
    onDismiss: () -> Unit
) {
    // The "dialog" test tag lets UI tests locate this node. With testTagsAsResourceId set on the
    // screen, tools that search by resource id can find it too.
    Dialog(
        dialogData = DialogData(
            message = stringResource(id = ProfileStringIds.logout_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(id = ProfileStringIds.logout_dialog_confirm),
                onClick = onLogout
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(id = ProfileStringIds.logout_dialog_cancel),
                onClick = onDismiss
            ),
            onDismiss = onDismiss
        ),
        modifier = Modifier.testTag("dialog")
    )
}

/**
 * The opt-in is needed because testTagsAsResourceId is experimental Compose API. All content comes
 * from uiState and the callbacks, and the only state held here is whether the dialog is visible.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ProfileScreen(
    uiState: ProfileUiState,
    onProfileHeaderClick: () -> Unit,
    onProfileSectionItemClick: (navigationItem: Any) -> Unit,
    onLogOutClick: () -> Unit,
    onShoppingListsClick: () -> Unit,
    onShoppingListClick: (listId: String) -> Unit,
    onAddShoppingListClick: () -> Unit,
    clearCommand: () -> Unit,
    logout: () -> Unit,
    onResume: () -> Unit,
) {
    // remember keeps the flag across recompositions but not across configuration changes or
    // process death, since it is not rememberSaveable.
    var isDialogDisplayed by remember {
        mutableStateOf(false)
    }

    Scaffold(
        modifier = Modifier
            .semantics {
                // Setting this on the Scaffold applies it to the whole subtree, so every testTag
                // below is also exposed as a resource id.
                testTagsAsResourceId = true
            }
            .fillMaxSize(),
        topBar = {},
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Rows appear in the same order as uiState.items. No key is given, so rows are
            // identified by position. An item matching none of the branches below renders nothing.
            items(items = uiState.items) { item ->
                when (item) {
                    is ProfileHeaderItem -> {
                        ProfileHeader(
                            item = item,
                            onProfileHeaderClick = onProfileHeaderClick,
                        )
                    }

                    is ProfileSectionItem -> {
                        // The section passes the clicked entry up typed as Any. Working out what
                        // was clicked and where to navigate is left to the caller.
                        ProfileSection(
                            sectionItem = item,
                            modifier = Modifier.fillMaxWidth(),
                            onItemClick = onProfileSectionItemClick,
                        )
                    }

                    is ProfileShoppingListsItem -> {
                        // Three separate callbacks cover opening the whole collection of lists,
                        // opening a single list by its string id, and adding a new list.
                        ProfileShoppingLists(
                            item = item,
                            onShoppingListsClick = onShoppingListsClick,
                            onShoppingListClick = onShoppingListClick,
                            onAddShoppingListClick = onAddShoppingListClick,
                        )
                    }

                    is ProfileLogoutItem -> {
                        // This row only raises onLogOutClick and does not show the dialog itself.
                        // The dialog appears only once the state carries the ShowLogOutDialog
                        // command.
                        ProfileLogout(
                            onLogOutClick = onLogOutClick,
                        )
                    }

                    is AppVersionItem -> {
                        AppVersion(
                            item = item,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
    // This runs during composition whenever a command is present. clearCommand is called for every
    // command, so any command other than ShowLogOutDialog is consumed with no visible effect.
    // Example: the state arrives with ShowLogOutDialog, the flag becomes true and clearCommand is
    // called. The next state has a null command, but the flag stays true, so the dialog stays
    // open.
    uiState.command?.let {
        if (it == ProfileViewModel.DialogState.ShowLogOutDialog) {
            isDialogDisplayed = true
        }
        clearCommand()
    }
    // Visibility depends only on the local flag, not on uiState, so the dialog survives later
    // state updates until it is dismissed.
    if (isDialogDisplayed) {
        LogoutDialog(
            onLogout = logout,
            onDismiss = { isDialogDisplayed = false },
        )
    }
    // The caller's onResume is passed in as the resume handler, so the caller can react each time
    // the screen resumes.
    ComposableLifecycle(
        onResume = onResume,
    )
}

/**
 * The preview state has a header, an account section with four navigation entries, a help section
 * with three, a logout row and a version row built from a formatted string resource.
 */
@MethodMarker
@Composable
private fun ProfileScreenPreview() {
    // All callbacks are no-ops, so clicks in the preview do nothing.
    ProfileScreen(
        uiState = ProfileUiState(
            items = listOf(
                ProfileHeaderItem(
                    userName = "Ola Testowa",
                ),
                ProfileSectionItem(
                    title = resource(ProfileStringIds.profile_account_section_title),
                    items = listOf(
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_orders),
                            imageResource = XDResources.Icon.Orders24.resId.resourceSource(),
                        ),
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_personal_data),
                            imageResource = XDResources.Icon.Sign24.resId.resourceSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_questions),
                            imageResource = XDResources.Icon.BubbleQuestionMark24.resId.resourceSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_returns),
                            imageResource = XDResources.Icon.Return24.resId.resourceSource()
                        ),
                    )
                ),
                ProfileSectionItem(
                    title = resource(ProfileStringIds.profile_help_section_title),
                    items = listOf(
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_contact),
                            imageResource = XDResources.Icon.Headphones24.resId.resourceSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_chat),
                            imageResource = XDResources.Icon.Bubble24.resId.resourceSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileStringIds.profile_showrooms),
                            imageResource = XDResources.Icon.Salon24.resId.resourceSource()
                        ),
                    )
                ),
                ProfileLogoutItem(),
                AppVersionItem(
                    version = resource(ProfileStringIds.profile_app_version, stringArg("1.0.0"))
                ),
            ),
            null,
            null,
            false,
        ),
        onProfileHeaderClick = {},
        onProfileSectionItemClick = {},
        onLogOutClick = {},
        onShoppingListsClick = {},
        onShoppingListClick = {},
        onAddShoppingListClick = {},
        clearCommand = {},
        logout = {},
        onResume = {},
    )
}
