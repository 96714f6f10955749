/*
 * Registers the remind-password destination in a Compose navigation graph and adds a NavController
 * extension that opens it. Both use RemindPasswordRoute as the type-safe route. The destination
 * passes the view model's state and callbacks into the screen and sends its navigation commands
 * back out through onNavigate.
 */
package pl.velvirix.ui.feature.reminder.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.reminder.RemindPasswordScreen
import pl.velvirix.ui.feature.reminder.RemindPasswordViewModel

fun NavController.navigateToRemindPassword(navOptions: NavOptions? = null) {
    navigate(RemindPasswordRoute, navOptions)
}

fun NavGraphBuilder.remindPasswordScreen(
    onNavigate: (NavigationCommand) -> Unit
) {
    // Koin resolves the view model inside the destination, so it is scoped to this back-stack
    // entry.
    composable<RemindPasswordRoute> {
        val viewModel = koinViewModel<RemindPasswordViewModel>()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        RemindPasswordScreen(
            uiState,
            viewModel::navigateToLogin,
            viewModel::restorePassword,
            viewModel::updateEmail,
            viewModel::clearUiMessage,
            viewModel::goBack
        )

        // The caller handles the view model's commands through onNavigate.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
