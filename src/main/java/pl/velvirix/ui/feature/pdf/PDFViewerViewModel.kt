/*
 * Loads a PDF's bytes from pdfUrl as soon as the view model is created and exposes title, content,
 * loading, message and a pending event as one combined UI state. On failure, the error is reported
 * and a message is shown whose action retries the fetch. onDownloadClicked either saves at once or
 * emits a permission request event. saveWithPermissionCheck emits a SavePDFInDownloads event, and
 * onSaveFileSuccess shows a message whose action emits OpenDownloadedPDF. Events and messages stay
 * set until clearEvent or clearMessage resets them.
 */
package pl.velvirix.ui.feature.pdf

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.toDeferrableStrings
import pl.velvirix.lib_ui_common.toUiMessage

class PDFViewerViewModel(
    private val pdfUrl: String,
    pdfTitle: String?,
    private val fileName: String?,
    private val pdfContentProvider: PdfContentProvider,
    private val errorReporter: ErrorReporter,
    private val buildVersionProvider: BuildVersionChecker,
    private val readExternalStoragePermission: String,
    private val writeExternalStoragePermission: String,
    private val fetchPDFCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NavigationViewModel() {

    sealed class PdfViewerEvent {

        data class SavePDFInDownloads(
            val fileName: String,
            val data: ByteArray,
            val legacyMode: Boolean
        ) : PdfViewerEvent()

        data class OpenDownloadedPDF(val uriPath: String) : PdfViewerEvent()

        data class RequestFileSavingPermissions(val permissions: Array<String>) : PdfViewerEvent()
    }

    /**
     * When pdfTitle is null, the default toolbar title resource is used instead.
     */
    private val titleState =
        MutableStateFlow(pdfTitle?.toDeferrableStrings().orDefault(
            R.string.pdf_viewer_default_toolbar_title.toDeferrableStrings()
        ))
    private val pdfBytes: MutableStateFlow<ByteArray?> = MutableStateFlow(null)
    /**
     * Derived flag that stays false until a successful fetch stores the bytes.
     */
    private val pdfBytesFlow: Flow<Boolean> = pdfBytes.map { it != null }
    private val messageState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds a single pending event, so a new update replaces one that has not been cleared yet.
     */
    private val eventState = MutableStateFlow<PdfViewerEvent?>(null)

    /**
     * PdfViewerUiState.initial() is the starting value, and every change to any of the combined
     * flows produces a new state.
     */
    val uiState = toStateFlow(
        Flows.combineLatest(
            titleState,
            pdfBytesFlow,
            pdfBytes,
            isLoading,
            messageState,
            eventState
        ) { title, hasPdfContent, bytes, loading, message, event ->
            PdfViewerUiState(title, hasPdfContent, bytes, loading, message, event)
        },
        PdfViewerUiState.initial()
    )

    init {
        // Fetching starts during construction, so content loads without any call from the view.
        fetchPdf()
    }

    fun clearEvent() {
        eventState.update { null }
    }

    fun clearMessage() {
        messageState.update { null }
    }

    fun showNoStoragePermission() {
        messageState.update { R.string.no_storage_permission.toUiMessage() }
    }

    fun saveWithPermissionCheck() {
        // legacyMode is true only when scoped storage is unavailable, which is the branch of
        // onDownloadClicked that requests both read and write permissions.
        saveDownloadedPdf(legacyMode = buildVersionProvider.isScopedStorageAvailable().not())
    }

    fun reportException(exception: Exception) {
        errorReporter.report(exception)
    }

    fun onSaveFileSuccess(uriPath: String) {
        messageState.update {
            // The message's action emits OpenDownloadedPDF with the same uriPath, so opening the
            // file happens only when the user picks that action.
            R.string.download_pdf_success.toUiMessage(
                { eventState.update { PdfViewerEvent.OpenDownloadedPDF(uriPath) } },
                R.string.action_open.toDeferrableStrings()
            )
        }
    }

    fun onDownloadClicked() {
        // Saves right away when no permission is needed, otherwise asks for the storage permissions first
        when {
            buildVersionProvider.canSaveWithoutPermissions() -> saveDownloadedPdf(legacyMode = false)
            // Scoped storage is available here but saving still needs permission, so only the read
            // permission is requested.
            buildVersionProvider.isScopedStorageAvailable() -> {
                eventState.update {
                    PdfViewerEvent.RequestFileSavingPermissions(
                        permissions = arrayOf(readExternalStoragePermission)
                    )
                }
            }
            else -> eventState.update {
                PdfViewerEvent.RequestFileSavingPermissions(
                    permissions = arrayOf(readExternalStoragePermission, writeExternalStoragePermission)
                )
            }
        }
    }

    fun onBackClicked() {
        emitCommand(NavigationCommand.Back)
    }

    private fun fetchPdf() {
        // Runs on fetchPDFCoroutineDispatcher, which defaults to Dispatchers.IO and can be
        // replaced through the constructor.
        viewModelScope.launchWithLoading(loadingState, fetchPDFCoroutineDispatcher) {
            pdfContentProvider.getPdfContent(pdfUrl).also { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        try {
                            // If data is not a ByteArray, the cast throws; the catch reports it
                            // and shows the same retryable error as a failed response.
                            val bytes = result.data as ByteArray
                            pdfBytes.update { bytes }
                        } catch (e: Exception) {
                            errorReporter.report(e)
                            messageState.update {
                                // The retry action calls fetchPdf again, which starts a new
                                // coroutine rather than resuming this one.
                                R.string.download_pdf_error.toUiMessage({ fetchPdf() })
                            }
                        }
                    }
                    is ResponseResult.Error -> {
                        // The catch covers a failure inside the error reporter itself, so the user
                        // still gets the retryable error message.
                        try {
                            errorReporter.report(result.error)
                            messageState.update {
                                R.string.download_pdf_error.toUiMessage({ fetchPdf() })
                            }
                        } catch (e: Exception) {
                            errorReporter.report(e)
                            messageState.update {
                                R.string.download_pdf_error.toUiMessage({ fetchPdf() })
                            }
                        }
                    }
                }.exhaustive
            }
        }
    }

    private fun saveDownloadedPdf(legacyMode: Boolean) {
        // Does nothing while the bytes are still null, for example before the fetch has finished
        // or after it has failed.
        pdfBytes.value?.let { bytes ->
            eventState.update {
                // Without a fileName, the last segment of the URL path is used, so a URL ending in
                // docs/report.pdf is saved as report.pdf.
                PdfViewerEvent.SavePDFInDownloads(
                    fileName ?: pdfUrl.split("/").last(),
                    bytes,
                    legacyMode
                )
            }
        }
    }
}
