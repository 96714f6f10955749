/*
 * Holds the immutable screen state that PDFViewerScreen renders: the title, whether the download
 * action is shown, the PDF bytes, the loading flag, a pending message and a one-shot command.
 */
package pl.velvirix.feature.pdf_viewer

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class PDFViewerUIState(
    val toolbarTitle: DeferrableString,
    val downloadActionAvailable: Boolean,
    val content: ByteArray?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: PDFViewerViewModel.ViewerAction?,
) {
    companion object {
        /**
         * Start state: nothing to show, no download action, no loading, and no message or command
         * pending.
         */
        val EMPTY = PDFViewerUIState(
            toolbarTitle = emptyDeferrableString(),
            downloadActionAvailable = false,
            content = null,
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
