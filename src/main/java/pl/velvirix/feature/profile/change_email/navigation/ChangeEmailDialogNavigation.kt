/*
 * Registers the change-email form as a bottom-sheet destination and adds a NavController helper
 * that opens it. Inside the sheet, a view model from Koin supplies state, collected with lifecycle
 * awareness, to ChangeEmailDialogContent. The content's input, submit and dismiss events call back
 * into that view model. The view model's command flow is forwarded to the caller's onNavigate.
 */
package pl.velvirix.feature.profile.change_email.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.bottomSheet
import org.koin.compose.viewmodel.koinViewModel
import pl.velvirix.feature.profile.change_email.navigation.ChangeEmailDialogContent
import pl.velvirix.feature.profile.change_email.ChangeEmailViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavGraphBuilder.changeEmailDialog(
    onNavigate: (NavigationCommand) -> Unit,
    onClose: () -> Unit
) {
    // The lambda ignores its back stack entry because the route object has no arguments to read.
    bottomSheet<ChangeEmailDialogRoute> { _ ->
        val viewModel = koinViewModel<ChangeEmailViewModel>()

        // Collection pauses while the lifecycle is below STARTED, so the sheet updates only while
        // it is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val navigateBack = viewModel::onResume

        ChangeEmailDialogContent(
            uiState = uiState,
            onClose = onClose,
            onEmailChanged = viewModel::onNewEmailChange,
            onEmailFocusChanged = viewModel::onNewEmailFocusChange,
            onPasswordChanged = viewModel::onPasswordChange,
            onVisibilityToggle = viewModel::onShowPasswordClick,
            onPasswordFocusChanged = viewModel::onPasswordFocusChange,
            onSubmit = viewModel::onButtonClick,
            onDismissError = viewModel::clearUIMessage,
            onUserActionDone = viewModel::onClose,
            onClearAction = viewModel::onCommandHandled,
            navigateBack = navigateBack
        )

        HandleNavigationCommand(
            commandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}

/**
 * When navOptions is null, the navigation uses the NavController's default options.
 */
fun NavController.navigateToChangeEmailDialog(navOptions: NavOptions? = null) {
    navigate(
        route = ChangeEmailDialogRoute,
        navOptions = navOptions,
    )
}
