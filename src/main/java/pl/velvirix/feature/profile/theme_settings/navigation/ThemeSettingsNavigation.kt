/*
 * Connects the theme settings screen to navigation. One function navigates to the serializable
 * route. The other registers that route in a graph, gets the view model from Koin and passes its
 * state and click handlers to the screen. Commands the view model emits, such as BackPressed, are
 * passed on to the caller's onNavigate.
 */
package pl.velvirix.feature.profile.theme_settings.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.theme_settings.ThemeSettingsScreen
import pl.velvirix.feature.profile.theme_settings.ThemeSettingsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToThemeSettings(navOptions: NavOptions? = null) {
    navigate(ThemeSettingsRoute, navOptions)
}

fun NavGraphBuilder.themeSettingsScreen(
    onNavigate: (NavigationCommand) -> Unit
) {
    composable<ThemeSettingsRoute> {
        val viewModel = koinViewModel<ThemeSettingsViewModel>()
        // Collection runs only while the lifecycle is at least STARTED. Each new state recomposes
        // the screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ThemeSettingsScreen(
            uiState = uiState,
            onToolbarNavigationClick = viewModel::onToolbarNavigationClick,
            onSaveClick = viewModel::onSaveClick,
            onRadioOptionClick = viewModel::onRadioOptionClick,
        )
        // Without this, the back command from the toolbar click would never reach onNavigate.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}
