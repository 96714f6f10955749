/*
 * Holds the immutable screen state for the questions list: title, list rows, filter chips, the
 * filtered count, a loading flag, an optional message and an optional sheet command.
 */
package pl.velvirix.feature.product.questions

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class QuestionsUIState(
    val toolbarTitle: DeferrableString,
    val items: List<Any>,
    val filters: List<Any>,
    val filteredCount: Int,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: QuestionsViewModel.SheetState?,
) {
    companion object {
        /**
         * Starting state before anything loads: no rows or filters, a count of zero, not loading,
         * and no message or command.
         */
        val EMPTY = QuestionsUIState(
            toolbarTitle = emptyDeferrableString(),
            items = emptyList(),
            filters = emptyList(),
            filteredCount = 0,
            loading = false,
            uiMessage = null,
            command = null
        )
    }
}
