package pl.velvirix.feature.profile.delete_account.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.compose.viewmodel.koinViewModel
import pl.velvirix.feature.base.router.Router
import pl.velvirix.feature.profile.delete_account.DeleteAccountContent
import pl.velvirix.feature.profile.delete_account.DeleteAccountViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

public fun NavGraphBuilder.deleteAccountScreen(
    onNavigate: (Router) -> Unit,
) {
    // The type-safe destination is keyed by the serializable DeleteAccountRoute object, which
    // carries no arguments.
    composable<DeleteAccountRoute> {
        val viewModel = koinViewModel<DeleteAccountViewModel>()
        // This collector pauses while the lifecycle is below STARTED, so state updates are not
        // gathered in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        DeleteAccountContent(
            uiState = uiState,
            onClickBack = viewModel::onClose,
            onDeleteAccountClick = viewModel::onDeleteAccountClick,
            onMessageDismiss = viewModel::clearUIMessage,
            onClickDelete = viewModel::deleteAccount,
            onCommandHandled = viewModel::clearCommand,
            onResume = viewModel::onResume,
        )
        // View model commands are handed to onNavigate; the screen itself never navigates.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

public fun NavController.deleteAccountDestination(
    navOptions: NavOptions? = null,
) {
    // Passing null navOptions keeps the default navigation behaviour.
    navigate(DeleteAccountRoute, navOptions)
}
