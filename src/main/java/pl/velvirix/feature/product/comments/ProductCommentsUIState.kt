/*
 * Holds the comments screen's state: the toolbar title, list items, a loading flag, an optional
 * scroll command and an optional message.
 */
package pl.velvirix.feature.product.comments

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class ProductCommentsUIState(
    val toolbarTitle: DeferrableString,
    val items: List<Any>,
    val loading: Boolean,
    val command: ProductCommentsViewModel.ListScrollEvent?,
    val uiMessage: UIMessage?
) {
    companion object {
        /**
         * The starting state: an empty title and list, not loading, and no command or message.
         */
        val EMPTY: ProductCommentsUIState = ProductCommentsUIState(
            toolbarTitle = emptyDeferrableString(),
            items = emptyList(),
            loading = false,
            command = null,
            uiMessage = null
        )
    }
}
