/*
 * Registers the delete-account destination in a navigation graph and adds a helper that navigates
 * to it. Inside the destination, a Koin-provided view model's UI state is collected with lifecycle
 * awareness and passed to the screen. Every screen callback is bound to a view-model method, and
 * the view model's command stream is forwarded to the caller's onNavigate.
 */
package pl.velvirix.feature.profile.delete_account.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.delete_account.DeleteAccountScreen
import pl.velvirix.feature.profile.delete_account.DeleteAccountViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

public fun NavGraphBuilder.deleteAccountScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    // The destination is keyed by the serializable DeleteAccountRoute object, which is the same
    // value that deleteAccountDestination passes to navigate.
    composable<DeleteAccountRoute> {
        val viewModel = koinViewModel<DeleteAccountViewModel>()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        DeleteAccountScreen(
            uiState = uiState,
            onClose = viewModel::openAccountDeletedScreen,
            onDeleteAccountClick = viewModel::onDeleteAccountClick,
            clearUIMessage = viewModel::clearContentState,
            deleteAccount = viewModel::deleteAccount,
            clearCommand = viewModel::clearNavigationState,
            onResume = viewModel::dismissCurrentScreen,
        )
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

public fun NavController.deleteAccountDestination(
    navOptions: NavOptions? = null,
) {
    navigate(DeleteAccountRoute, navOptions)
}
