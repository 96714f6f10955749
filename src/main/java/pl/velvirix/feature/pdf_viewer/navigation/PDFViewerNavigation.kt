/*
 * Registers a PDF viewer destination in Compose Navigation and gives callers a typed way to open
 * it. The destination rebuilds the route from the back stack entry and passes url, title and
 * fileName to a Koin-provided view model. It then renders the screen from the view model's
 * collected state. Host callbacks for permissions, saving and opening files go straight to the
 * screen, and view model commands are sent to onNavigate.
 */
package pl.velvirix.feature.pdf_viewer.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.pdf_viewer.PDFViewerScreen
import pl.velvirix.feature.pdf_viewer.PDFViewerViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

/**
 * title and fileName stay null unless given, matching the route's defaults.
 */
fun NavController.navigateToPdfViewer(
    url: String,
    title: String? = null,
    fileName: String? = null,
    navOptions: NavOptions? = null,
) = navigate(PDFViewerRoute(url, title, fileName), navOptions)

fun NavGraphBuilder.pdfViewerScreen(
    onNavigate: (NavigationCommand) -> Unit,
    requestPermissions: (permissions: Array<String>) -> Unit,
    savePDFFileWithData: (fileName: String, data: ByteArray, isLegacyStorage: Boolean) -> Unit,
    openPdfFromUri: (Uri) -> Unit,
) {
    composable<PDFViewerRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<PDFViewerRoute>()
        // The three route values are passed in this order as Koin parameters.
        val viewModel = koinViewModel<PDFViewerViewModel> { parametersOf(route.url, route.title, route.fileName) }
        // Collection stops while the entry's lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        PDFViewerScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onNavigateBack,
            onToolbarActionIconClick = viewModel::requestSavePermission,
            clearUIMessage = viewModel::clearMessage,
            requestPermissions = requestPermissions,
            savePDFFileWithData = savePDFFileWithData,
            openPdfFromUri = openPdfFromUri,
            clearCommand = viewModel::clearAction,
        )

        // Each command the view model emits is passed on to the host's onNavigate.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
