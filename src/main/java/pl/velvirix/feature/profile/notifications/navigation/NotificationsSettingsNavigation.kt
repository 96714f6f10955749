/*
 * Registers the notifications settings screen in a Compose navigation graph and lets callers open
 * it by its serializable route. The graph entry gets its view model from Koin, renders that view
 * model's uiState, sends user events to view-model methods, and hands the view model's commands to
 * HandleNavigationCommand along with the caller's onNavigate.
 */
package pl.velvirix.feature.profile.notifications.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.notifications.NotificationsSettingsScreen
import pl.velvirix.feature.profile.notifications.NotificationsSettingsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToNotificationsSettings(navOptions: NavOptions? = null) {
    navigate(NotificationsSettingsRoute, navOptions)
}

fun NavGraphBuilder.notificationsSettingsScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<NotificationsSettingsRoute> {
        val viewModel: NotificationsSettingsViewModel = koinViewModel()
        // collectAsStateWithLifecycle collects only while the entry is at least STARTED, so state
        // updates pause while the screen is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        NotificationsSettingsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackPressed,
            onSave = viewModel::onSaveClick,
            onProfileSectionItemClick = viewModel::onItemClick,
            clearUiMessage = viewModel::clearUiMessage,
            onResume = viewModel::openNotificationSettings,
        )
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
