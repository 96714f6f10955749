/*
 * Wires the scanner destination into Compose navigation: one extension navigates to the typed
 * route, the other registers it, gets the view model from Koin, feeds its state and callbacks to
 * the screen and hands its commands to the caller's onNavigate.
 */
package pl.velvirix.ui.feature.scanner.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.scanner.ScannerScreen
import pl.velvirix.ui.feature.scanner.ScannerViewModel

fun NavController.navigateToScanner(navOptions: NavOptions? = null) {
    navigate(route = ScannerRoute, navOptions = navOptions)
}

fun NavGraphBuilder.scannerScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ScannerRoute> { backStackEntry ->
        val viewModel: ScannerViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.scannerState.collectAsStateWithLifecycle()

        ScannerScreen(
            uiState = uiState,
            processScannerResult = viewModel::processScannerResult,
            onFlashlightClick = viewModel::onFlashlightClick,
            reportError = viewModel::reportError,
            onResume = viewModel::onResume
        )

        // Navigation requests from the view model reach onNavigate here, not through the screen.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
