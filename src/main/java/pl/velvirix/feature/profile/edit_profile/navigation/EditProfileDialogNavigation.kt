/*
 * Registers the edit-profile bottom sheet as a navigation destination and adds a call that opens
 * it. Inside the sheet, a view model supplies the UI state. Every dialog callback except the
 * outside tap goes to that view model. The view model's commands are forwarded through onNavigate.
 */
package pl.velvirix.feature.profile.edit_profile.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.edit_profile.EditProfileDialog
import pl.velvirix.feature.profile.edit_profile.EditProfileViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavGraphBuilder.editProfileDialog(
    onNavigate: (String) -> Unit,
    onClose: () -> Unit,
) {
    // The sheet is keyed by the route object's type, so navigating with that object opens this
    // sheet.
    bottomSheet<EditProfileDialogRoute> {
        val viewModel: EditProfileViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below started, so state updates reach the
        // dialog only when it is visible.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // A tap outside the sheet calls the caller's onClose directly, whereas the close action
        // goes through the view model.
        EditProfileDialog(
            state = state,
            onClose = viewModel::onClose,
            onFirstNameChanged = viewModel::onFirstNameChange,
            onFirstNameFocusChanged = viewModel::onFirstNameFocusChange,
            onLastNameChanged = viewModel::onLastNameChange,
            onLastNameFocusChanged = viewModel::onLastNameFocusChange,
            onPhoneNumberChanged = viewModel::onPhoneChange,
            onPhoneFocusChanged = viewModel::onPhoneFocusChange,
            onSubmitClicked = viewModel::onSave,
            onErrorInfoShown = viewModel::clearUIMessage,
            onEdgeClick = onClose,
            onEventShown = viewModel::onCommandHandled,
            onEnter = viewModel::onResume,
        )

        HandleNavigationCommand(
            commands = viewModel.commands,
            onNavTo = onNavigate,
        )
    }
}

fun NavController.addEditProfileDialog(navOptions: NavOptions? = null) {
    navigate(EditProfileDialogRoute, navOptions)
}
