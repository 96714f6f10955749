/*
 * Downloads the PDF bytes once at construction and folds the title, the bytes, the loading flag, a
 * snackbar message and a pending viewer action into a single UI state. Messages and actions stay
 * set until the UI calls clearMessage or clearAction. Saving either posts the bytes straight away
 * or first asks the UI for storage permissions, depending on the platform version. A successful
 * save shows a snackbar whose action posts a request to open the saved file.
 */
package pl.velvirix.feature.pdf_viewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.toDeferrableString

class PDFViewerViewModel(
    private val pdfUrl: String,
    pdfTitle: String?,
    private val fileName: String?,
    private val pdfContentProvider: PdfFileFetcher,
    private val errorReporter: ErrorHandler,
    private val buildVersionProvider: BuildVersionChecker,
    private val readExternalStoragePermission: String,
    private val writeExternalStoragePermission: String,
    private val fetchPDFCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NavigationViewModel() {
    /**
     * When no title is passed, the toolbar shows the generic viewer title resource.
     */
    private val titleState: MutableStateFlow<DeferrableString> =
        MutableStateFlow(pdfTitle?.toDeferrableString().orDefault(resource(R.string.pdf_viewer_title)))

    private val pdfData = MutableStateFlow<ByteArray?>(null)
    /**
     * Becomes true once bytes arrive and drives whether the download action is offered.
     */
    private val hasPdfData: Flow<Boolean> = pdfData.map { it != null }
    private val messageState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds one pending instruction for the UI until clearAction resets it to null.
     */
    private val actionState: MutableStateFlow<ViewerAction?> = MutableStateFlow(null)

    /**
     * Starts as PDFViewerUIState.EMPTY, and each field maps one-to-one from the six sources.
     * isLoading comes from the base class and reflects the loadingCounter used in fetchPDF.
     */
    val uiState: StateFlow<PDFViewerUIState> = Flows.combineLatest(
        titleState, hasPdfData, pdfData, isLoading, messageState, actionState
    ) { title, hasPdfData, pdfData, isDownloading, message, actionState ->
        PDFViewerUIState(
            toolbarTitle = title,
            downloadActionAvailable = hasPdfData,
            content = pdfData,
            loading = isDownloading,
            uiMessage = message,
            command = actionState
        )
    }.stateInScope(PDFViewerUIState.EMPTY)

    init {
        // Loading starts as soon as the view model exists, so the UI does not need to trigger it.
        fetchPDF()
    }

    private fun fetchPDF() {
        // The fetch runs on the injected dispatcher, IO by default, while loadingCounter marks the
        // work as in progress.
        viewModelScope.launchWithLoading(loadingCounter, fetchPDFCoroutineDispatcher) {
            when (val response = pdfContentProvider.fetchBytes(pdfUrl)) {
                is ResponseResult.Success -> try {
                    // On failure the previously loaded bytes are left in place, so a failed retry
                    // does not blank content already shown.
                    pdfData.update { response.value }
                } catch (e: Exception) {
                    // Every error path reports the exception and shows the same snackbar, whose
                    // action calls fetchPDF again as a retry.
                    errorReporter.handleError(e)
                    messageState.update {
                        R.string.pdf_viewer_loading_error.snackbarFromResource(action = { fetchPDF() })
                    }
                }
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(response.exception)
                    messageState.update {
                        R.string.pdf_viewer_loading_error.snackbarFromResource(action = { fetchPDF() })
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    messageState.update {
                        R.string.pdf_viewer_loading_error.snackbarFromResource(action = { fetchPDF() })
                    }
                }
            }.exhaustive
        }
    }

    private fun savePdfToDownloads(legacyMode: Boolean) {
        // If no bytes have arrived yet, this does nothing and no action is posted.
        pdfData.value?.run {
            actionState.update {
                ViewerAction.SavePDFInDownloads(
                    // Without an explicit file name the last segment of the URL is used
                    fileName ?: pdfUrl.split("/").last(),
                    this,
                    legacyMode
                )
            }
        }
    }

    fun clearAction() = actionState.update { null }

    fun clearMessage() = messageState.update { null }

    fun showMessage() = messageState.update { R.string.pdf_viewer_message.snackbarFromResource() }

    /**
     * Below Android Q the save is marked as legacy mode.
     */
    fun onSaveClicked() = savePdfToDownloads(!buildVersionProvider.isAtLeastQ())

    fun reportError(exception: Exception) = errorReporter.handleError(exception)

    fun onSaveFileSuccess(uriPath: String) {
        messageState.update {
            // Choosing "Open" in this snackbar posts OpenDownloadedPDF with the saved file's path.
            R.string.pdf_viewer_file_saved.snackbarFromResource(action = {
                actionState.update { ViewerAction.OpenDownloadedPDF(uriPath) }
            }, actionLabel = resource(R.string.action_open))
        }
    }

    fun requestSavePermission() {
        // From Tiramisu on, no permission request is made and the save is posted directly in
        // non-legacy mode. From Q it asks only for read access, and below Q it asks for both read
        // and write.
        if (buildVersionProvider.isAtLeastTiramisu()) {
            savePdfToDownloads(false)
        } else if (buildVersionProvider.isAtLeastQ()) {
            actionState.update { ViewerAction.RequestFileSavingPermissions(arrayOf(readExternalStoragePermission)) }
        } else actionState.update {
            ViewerAction.RequestFileSavingPermissions(
                arrayOf(readExternalStoragePermission, writeExternalStoragePermission)
            )
        }
    }

    fun onNavigateBack() = emitCommand(NavigationCommand.BackPressed)

    sealed class ViewerAction {
        // The array properties compare by reference in the generated equals, so two actions
        // holding equal bytes are still unequal.
        data class SavePDFInDownloads(val fileName: String, val data: ByteArray, val legacyMode: Boolean) : ViewerAction()

        data class RequestFileSavingPermissions(val permissions: Array<String>) : ViewerAction()

        data class OpenDownloadedPDF(val uriPath: String) : ViewerAction()
    }
}
