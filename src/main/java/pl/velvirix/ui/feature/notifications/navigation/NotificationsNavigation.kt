/*
 * Adds the notifications destination to a navigation graph and gives a way to navigate to it.
 * navigateToNotifications pushes the serializable route, and notificationsScreen registers the
 * composable that gets its view model from Koin, collects its UI state and wires screen events.
 * Most events go to the view model; the dialog "no" and permission-rationale events go to lambdas
 * the caller supplies, and the view model's commands reach onNavigate.
 */
package pl.velvirix.ui.feature.notifications.navigation

import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.notifications.NotificationsScreen
import pl.velvirix.ui.feature.notifications.NotificationsViewModel

/**
 * Navigates by the route object, so it must match the type registered in notificationsScreen; null
 * navOptions keeps the default behaviour.
 */
fun NavController.navigateToNotifications(navOptions: NavOptions? = null) =
    navigate(NotificationsRoute, navOptions)

fun NavGraphBuilder.notificationsScreen(
    onNavigate: (NavigationCommand) -> Unit,
    launchNotificationSettings: () -> Unit,
    askForNotificationPermissionOrLaunchNotificationSettings: () -> Unit,
) {
    composable<NotificationsRoute> { backStackEntry ->
        val viewModel = koinViewModel<NotificationsViewModel>()
        // State is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes the screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        NotificationsScreen(
            state = uiState,
            onToolbarCollapsed = viewModel::onToolbarCollapsed,
            onFilterChipsClick = viewModel::onFilterChipsClick,
            onNotificationsTurnedOffButtonClick = viewModel::onNotificationsTurnedOffButtonClick,
            onNotificationClick = viewModel::onNotificationClick,
            onNotificationMenuClick = viewModel::onNotificationMenuClick,
            onEmptyButtonClick = viewModel::onEmptyButtonClick,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onToolbarActionIconClick = viewModel::onToolbarActionIconClick,
            onUiMessageClickShown = viewModel::clearUiMessage,
            onDialogYesClick = viewModel::deleteAllNotificationsConfirmed,
            onDialogNoClick = launchNotificationSettings,
            onPermissionRationale = askForNotificationPermissionOrLaunchNotificationSettings,
            onCommandExecuted = viewModel::clearCommand,
        )

        // Navigation commands emitted by the view model are handed to the caller's onNavigate
        // rather than handled here.
        HandleNavigationCommand(navigationCommandFlow = viewModel.commands, onNavigate = onNavigate)
    }
}
