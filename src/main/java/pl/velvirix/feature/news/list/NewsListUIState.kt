/*
 * Immutable snapshot of what the news list screen shows: toolbar title, list rows, an optional
 * message and a loading flag.
 */
package pl.velvirix.feature.news.list

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class NewsListUIState(
    val toolbarTitle: DeferrableString,
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        /**
         * Starting value of the view model's page state, held until the first combined value
         * arrives.
         */
        val EMPTY: NewsListUIState = NewsListUIState(
            toolbarTitle = emptyDeferrableString(),
            items = emptyList(),
            uiMessage = null,
            loading = false
        )
    }
}
