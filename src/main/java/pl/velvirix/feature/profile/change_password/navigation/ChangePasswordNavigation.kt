/*
 * Registers the change-password screen as a bottom-sheet destination and offers a helper that
 * opens it. Inside the sheet, a Koin-provided view model's state is collected and passed to the
 * dialog. Each user action is forwarded to a view-model method, and view-model navigation commands
 * reach the caller through onNavigate.
 */
package pl.velvirix.feature.profile.change_password.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.change_password.ChangePasswordDialog
import pl.velvirix.feature.profile.change_password.ChangePasswordViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavGraphBuilder.changePasswordDialog(
    onNavigate: (String) -> Unit,
    onClose: () -> Unit,
) {
    // The destination is keyed by the serializable ChangePasswordRoute type, not by a string.
    bottomSheet<ChangePasswordRoute> {
        val viewModel = koinViewModel<ChangePasswordViewModel>()
        // Collection pauses while the lifecycle is below STARTED, so updates only recompose a
        // visible sheet.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // goBack calls the caller's onClose directly, whereas emitClose routes through the view
        // model.
        ChangePasswordDialog(
            state = state,
            emitClose = viewModel::onClose,
            onCurrentPasswordChanged = viewModel::onCurrentPasswordChange,
            onPasswordChanged = viewModel::onPasswordChange,
            onCurrentPasswordFocusChanged = viewModel::onCurrentPasswordFocusChange,
            onPasswordFocusChanged = viewModel::onPasswordFocusChange,
            toggleCurrentPasswordVisibility = viewModel::onShowCurrentPasswordClicked,
            togglePasswordVisibility = viewModel::onShowPasswordClicked,
            changePassword = viewModel::changePassword,
            clearServerError = viewModel::clearUIMessage,
            goBack = onClose,
            removeCommand = viewModel::clearCommand,
            onResume = viewModel::onResume,
        )

        HandleNavigationCommand(
            commands = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

/**
 * Navigates with the same route object, so it opens the sheet registered above.
 */
fun NavController.navigateToChangePassword(navOptions: NavOptions? = null) =
    navigate(ChangePasswordRoute, navOptions)
