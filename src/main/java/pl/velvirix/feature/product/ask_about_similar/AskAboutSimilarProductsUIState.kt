/*
 * Holds the screen's list entries, any pending message and the loading flag as one immutable
 * snapshot.
 */
package pl.velvirix.feature.product.ask_about_similar

import pl.velvirix.lib_ui_common.UIMessage

internal data class AskAboutSimilarProductsUIState(
    val items: List<Any?>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {

        /**
         * Starting state before any flow emits: nothing listed, no message, not loading.
         */
        val EMPTY = AskAboutSimilarProductsUIState(
            items = emptyList(),
            uiMessage = null,
            loading = false
        )
    }
}
