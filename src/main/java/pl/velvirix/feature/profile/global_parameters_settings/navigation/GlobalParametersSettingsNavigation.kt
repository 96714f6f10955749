/*
 * Registers the global parameters settings destination and a call to open it. On composition the
 * destination fetches its view model from Koin and draws the screen from the view model's
 * parameters state, with the screen's callbacks bound back to it. It also hands the view model's
 * commands flow to HandleNavigationCommand together with onNavigate.
 */
package pl.velvirix.feature.profile.global_parameters_settings.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.global_parameters_settings.GlobalParametersSettingsScreen
import pl.velvirix.feature.profile.global_parameters_settings.GlobalParametersSettingsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.globalParametersSettingsScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<GlobalParametersSettingsRoute> {
        // Scoped to this destination's back stack entry.
        val viewModel = koinViewModel<GlobalParametersSettingsViewModel>()

        // State collection pauses while the lifecycle is below STARTED.
        GlobalParametersSettingsScreen(
            viewModel.parameters.collectAsStateWithLifecycle().value,
            viewModel::onToolbarNavigationButtonClick,
            viewModel::onEnabledValueChanged,
            viewModel::onValueChanged,
        )

        pl.velvirix.lib_composables.HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

fun NavController.navigateToGlobalParametersSettings(navOptions: NavOptions? = null) {
    navigate(GlobalParametersSettingsRoute, navOptions)
}
