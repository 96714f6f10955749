/*
 * Renders the PDF viewer screen from a PDFViewerUIState: a toolbar with a back button and an
 * optional download action, the PDF bytes in a PDFView, a loading bar and snackbar messages. The
 * only state it keeps is the snackbar host. User actions and state changes go out through the
 * callbacks. Each pending command is carried out once in a LaunchedEffect and then cleared through
 * clearCommand, so the caller is expected to set command back to null.
 */
package pl.velvirix.feature.pdf_viewer

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

@Composable
fun PDFViewerScreen(
    uiState: PDFViewerUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onToolbarActionIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    requestPermissions: (permissions: Array<String>) -> Unit,
    savePDFFileWithData: (fileName: String, data: ByteArray, isLegacyStorage: Boolean) -> Unit,
    openPdfFromUri: (uri: Uri) -> Unit,
    clearCommand: () -> Unit,
) {
    // remember keeps one host across recompositions, so XDSnackbar and HandleMessage both use the
    // same host.
    val snackbarSource = remember { SnackbarHostState() }
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                actions = if (uiState.downloadActionAvailable) {
                    // The download action is shown only when the state allows it, otherwise the
                    // toolbar has no actions.
                    listOf(ToolbarActionIcon.Download(onToolbarActionIconClick))
                } else {
                    listOf()
                }
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddings ->
        uiState.content?.let {
            // This only appears once content is non-null. The factory runs only when the view is
            // first created and there is no update block, so the bytes loaded are the ones present
            // at that moment.
            AndroidView(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize(),
                factory = { context: Context ->
                    PDFView(context, null).apply {
                        fromBytes(it)
                            .load()
                    }
                }
            )
        }


        LoadingBar(uiState.loading, modifier = Modifier.padding(paddings))
        // When the snackbar is dismissed, the message is cleared in the state and the shown
        // snackbar is closed.
        XDSnackbar(snackbarHostState = snackbarSource) {
            clearUIMessage()
            snackbarSource.currentSnackbarData?.dismiss()
        }
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarSource
        ) {
            clearUIMessage()
        }
    }

    // Keyed on the command, so the effect restarts only when the command value changes.
    LaunchedEffect(uiState.command) {
        uiState.command?.run {
            when (this) {
                is PDFViewerViewModel.ViewerAction.RequestFileSavingPermissions -> {
                    requestPermissions(this.permissions)
                }
                is PDFViewerViewModel.ViewerAction.SavePDFInDownloads -> {
                    savePDFFileWithData(fileName, data, legacyMode)
                }
                is PDFViewerViewModel.ViewerAction.OpenDownloadedPDF -> {
                    // The command carries the path as a string, and it is parsed into a Uri here.
                    openPdfFromUri(Uri.parse(uriPath))
                }
            }
            // Resetting to null changes the key, so a later command equal to this one still
            // restarts the effect and runs.
            clearCommand()
        }
    }

}
