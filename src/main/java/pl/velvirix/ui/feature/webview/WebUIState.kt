/*
 * Immutable web screen state: toolbar title, pending load request, optional message and loading
 * flag.
 */
package pl.velvirix.ui.feature.webview

import pl.velvirix.lib_ui_common.UIMessage

data class WebUIState(
    val toolbarTitle: String,
    val contentCommand: WebViewModel.LoadRequest?,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        /**
         * Blank title, nothing pending and not loading.
         */
        val EMPTY = WebUIState("", null, null, false)
    }
}
