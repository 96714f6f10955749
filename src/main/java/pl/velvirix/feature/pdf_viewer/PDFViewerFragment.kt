/*
 * Shows a PDF on a Compose screen inside a fragment whose view model is built from the navigation
 * arguments url, title and fileName. Screen callbacks are routed to the view model, and saving
 * first requests permissions: a grant calls onSaveClicked and a denial calls showMessage. The
 * screen's isApi29Plus flag picks one of two save helpers, and a successful write passes the
 * resulting URI back to the view model as a string.
 */
package pl.velvirix.feature.pdf_viewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand
import app.tabbar.TabBarVisibilityChange

class PDFViewerFragment : BaseComposeFragment() {

    private val navArgs by navArgs<PDFViewerFragmentArgs>()
    /**
     * Koin's parametersOf passes values by position, so url, title and fileName must stay in the
     * order the view model definition reads them.
     */
    private val viewModel by viewModel<PDFViewerViewModel> {
        parametersOf(
            navArgs.url,
            navArgs.title,
            navArgs.fileName,
        )
    }

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() {
            // Emits the single value once and completes, and a new flow is built on each read of
            // this getter.
            return flowOf(
                TabBarVisibilityChange(navArgs.showTabBar, false),
            )
        }

    @Composable
    override fun FragmentContent() {
        // Recomposes the screen whenever uiState emits a new value.
        val state by viewModel.uiState.collectAsState()

        PDFViewerScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onNavigateBack,
            onToolbarActionIconClick = viewModel::requestSavePermission,
            clearUIMessage = { viewModel.clearMessage() },
            requestPermissions = { permissions ->
                requestPermissions(
                    permissions,
                    onPermissionsGranted = { viewModel.onSaveClicked() },
                    onPermissionsDenied = { viewModel.showMessage() },
                )
            },
            savePDFFileWithData = { fileName, data, isApi29Plus ->
                if (isApi29Plus) {
                    saveToLegacyDownloads(requireActivity(), fileName, data) { uri ->
                        viewModel.onSaveFileSuccess(uri.toString())
                    }
                } else {
                    // A failure that is a Throwable but not an Exception is wrapped, so
                    // reportError always gets an Exception.
                    saveToDownloads(
                        context = requireContext(),
                        fileName = fileName,
                        fileData = data,
                        onSuccess = { uri -> viewModel.onSaveFileSuccess(uri.toString()) },
                        onFailure = { e -> viewModel.reportError(e as? Exception ?: Exception(e)) },
                    )
                }
            },
            openPdfFromUri = { uri -> openPdf(uri) },
            clearCommand = { viewModel.clearAction() },
        )
    }
}
