/*
 * Registers the web destination and opens it through type-safe serializable routes. addWebRoute
 * pushes a WebRoute that carries the init params. The webScreen destination decodes the route and
 * passes its params both to the Koin-built WebViewModel and to WebScreen. The page callbacks
 * supplied by the caller go straight to WebScreen, while the view model handles back, messages and
 * start. The view model's command stream is routed to onNavigate.
 */
package pl.velvirix.ui.feature.webview.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import android.os.Bundle
import android.webkit.WebResourceError
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.ui.feature.webview.WebScreen
import pl.velvirix.ui.feature.webview.WebViewModel

fun NavController.addWebRoute(
    initParams: WebModelInitParams,
    navOptions: NavOptions? = null,
) {
    // A null navOptions falls back to the controller's default behaviour for this navigation.
    navigate(WebRoute(initParams), navOptions)
}

fun NavGraphBuilder.webScreen(
    onNavigate: (NavigationCommand) -> Unit,
    handleUri: (url: String) -> Boolean,
    onPageFinished: (url: String) -> Unit,
    onReceivedError: (url: String, error: WebResourceError) -> Unit,
    onDownload: (url: String) -> Unit,
    saveStateIfNotEmpty: (state: Bundle) -> Unit,
) {
    composable<WebRoute> {
        // Rebuilds the typed route from the back stack entry's arguments.
        val args = it.toRoute<WebRoute>()
        val viewModel =
            koinViewModel<WebViewModel> {
                // WebScreen gets the same params, so both sides start from identical values.
                parametersOf(args.initParams)
            }
        // Lifecycle-aware collection pauses state updates while the screen is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        WebScreen(
            uiState = state,
            initParams = args.initParams,
            onBack = viewModel::onBack,
            onOrbitvuViewerInitialized = viewModel::onOrbitvuViewerInitialized,
            handleUri = handleUri,
            onPageFinished = onPageFinished,
            onReceivedError = onReceivedError,
            onDownload = onDownload,
            saveStateIfNotEmpty = saveStateIfNotEmpty,
            clearUIMessage = viewModel::clearUIMessage,
            clearContentCommand = viewModel::clearContentCommand,
            onStart = viewModel::onStart,
        )
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
