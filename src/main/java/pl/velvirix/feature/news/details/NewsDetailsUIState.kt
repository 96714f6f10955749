/*
 * Holds what the news details screen renders: the toolbar title, the web content once it is
 * available, an optional message, a pending event and a loading flag.
 */
package pl.velvirix.feature.news.details

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class NewsDetailsUIState(
    val toolbarTitle: DeferrableString,
    val content: WebViewContent?,
    val uiMessage: UIMessage?,
    val command: NewsDetailsViewModel.NewsDetailsEvent?,
    val loading: Boolean,
) {

    data class WebViewContent(
        val newsDetailsItem: NewsDetailsViewModel.NewsDetailsItem,
        val publicationTimeDeferrableString: DeferrableString,
        val modificationTimeDeferrableString: DeferrableString?,
        val htmlContent: String,
    )

    companion object {
        /**
         * Blank starting state with an empty title, no content, message or command, and loading
         * off.
         */
        val EMPTY = NewsDetailsUIState(
            toolbarTitle = emptyDeferrableString(),
            content = null,
            uiMessage = null,
            command = null,
            loading = false,
        )
    }
}
